/*
 * Holds the app's fixed ringtone catalogue and static values shared between screens.
 * getRingtoneList builds all 127 entries afresh on each call, each tagged with a category string
 * from "1" to "5". getByCategory filters that list into the header and child Item pairs that the
 * expandable list shows. The raw names in the catalogue also serve as resource names. Once ".mp3"
 * is appended they become Item file names, and SetTone resolves a name such as "titanic.mp3" by
 * dropping the extension and opening raw resource "titanic".
 */
package ringtone.utils;

import java.util.ArrayList;

public class CONST {

    /**
     * Passed to SetTone as its media type so the saved tone goes to a contact picker instead of
     * RingtoneManager. 104 and 105 sit apart from RingtoneManager's TYPE_RINGTONE,
     * TYPE_NOTIFICATION and TYPE_ALARM values, which SetTone's switch and
     * setActualDefaultRingtoneUri use.
     */
    public static final int TYPE_CONTACT = 104;
    /**
     * As SetTone's media type, sends the result to a share chooser, with the MediaStore uri as the
     * stream.
     */
    public static final int TYPE_SHARE = 105;

    public static String selFile;
    /**
     * SetTone writes the MediaStore uri string here just before it launches the contact picker
     * with request code 1, so the uri outlives that activity round trip.
     */
    public static String selUrl;
    public static String selTone;
    public static int selType;

    public static int rateCnt = 2;
    public static int AdClickCnt = 5;


    /**
     * Returns a new list on every call, so a caller that changes it affects no other caller.
     * Category counts are: "1" has 16, "2" has 21, "3" has 24, "4" has 48 and "5" has 18, 127 in
     * all. Entries keep their order here within each category, and getByCategory preserves that
     * order.
     */
    public static ArrayList<RingtoneGS> getRingtoneList() {
        ArrayList<RingtoneGS> ringtoneList = new ArrayList<>();

       /**--------------------------------------------------------------------------------------- 1*/
        ringtoneList.add(new RingtoneGS("1", "titanic", "Titanic"));
        // The arguments are category, raw resource name and shown title. The middle one becomes
        // the file name that SetTone saves and resolves, so it must stay a valid raw resource
        // name; the title is free text.
        ringtoneList.add(new RingtoneGS("1", "rehmantune", "AR Rahman"));
        ringtoneList.add(new RingtoneGS("1", "jaiho", "Jai Ho"));
        ringtoneList.add(new RingtoneGS("1", "linkinpark", "Linkin Park"));
        ringtoneList.add(new RingtoneGS("1", "sguitar", "007 Bond Guitar"));
        ringtoneList.add(new RingtoneGS("1", "sskyfall", "Sky Fall"));
        ringtoneList.add(new RingtoneGS("1", "thatsmyname", "Kcent"));
        ringtoneList.add(new RingtoneGS("1", "sonyericssontone", "Sony Ericsson"));
        ringtoneList.add(new RingtoneGS("1", "ipl", "IPL Cricket Ringtone"));
        ringtoneList.add(new RingtoneGS("1", "bestxmas", "XMAS"));
        ringtoneList.add(new RingtoneGS("1", "terminatrtwo", "Terminator Two"));
        ringtoneList.add(new RingtoneGS("1", "kishna", "Kishna Flute"));
        ringtoneList.add(new RingtoneGS("1", "sflute", "Love Flute"));
        ringtoneList.add(new RingtoneGS("1", "li", "Lovely Instrument"));
        ringtoneList.add(new RingtoneGS("1", "bbuk", "BB UK"));
        ringtoneList.add(new RingtoneGS("1", "best", "OSO SRK"));

        /**--------------------------------------------------------------------------------------- 2*/

        ringtoneList.add(new RingtoneGS("2", "opening", "Opening"));
        ringtoneList.add(new RingtoneGS("2", "xylophone", "Xylophone"));
        ringtoneList.add(new RingtoneGS("2", "iphonex", "iPhone X"));
        ringtoneList.add(new RingtoneGS("2", "applering", "Marimba"));
        ringtoneList.add(new RingtoneGS("2", "despacito", "Despacito"));
        ringtoneList.add(new RingtoneGS("2", "perfect", "Me Stranger"));
        ringtoneList.add(new RingtoneGS("2", "portland", "Loud Portland"));
        ringtoneList.add(new RingtoneGS("2", "mrex", "Opening Loved"));
        ringtoneList.add(new RingtoneGS("2", "im", "IM One"));
        ringtoneList.add(new RingtoneGS("2", "noflavor", "Make Flavor"));
        ringtoneList.add(new RingtoneGS("2", "opening2", "DJ Opening"));
        ringtoneList.add(new RingtoneGS("2", "ormix", "Opening Mix"));
        ringtoneList.add(new RingtoneGS("2", "il", "iPhone CaX"));
        ringtoneList.add(new RingtoneGS("2", "opening1", "Opening Mixup"));
        ringtoneList.add(new RingtoneGS("2", "openingmix", "Opening mixed"));
        ringtoneList.add(new RingtoneGS("2", "atone", "Music Tone"));
        ringtoneList.add(new RingtoneGS("2", "gooff", "Go Off Mixo"));
        ringtoneList.add(new RingtoneGS("2", "xo", "XO Tourlife"));
        ringtoneList.add(new RingtoneGS("2", "humble", "Humble Tone"));
        ringtoneList.add(new RingtoneGS("2", "xiaomi", "Xiaomi"));
        ringtoneList.add(new RingtoneGS("2", "hangout", "Hangout"));

        /**--------------------------------------------------------------------------------------- 3*/

        ringtoneList.add(new RingtoneGS("3", "djsnake", "DJ Snake"));
        ringtoneList.add(new RingtoneGS("3", "poplikethat", "POP Like That"));
        ringtoneList.add(new RingtoneGS("3", "chendabyleroy", "Special Chenda"));
        ringtoneList.add(new RingtoneGS("3", "shape", "Shape Of You"));
        ringtoneList.add(new RingtoneGS("3", "despacito_hot", "Despacitio"));
        ringtoneList.add(new RingtoneGS("3", "getflow", "Get Low"));
        ringtoneList.add(new RingtoneGS("3", "fast", "Fast FF"));
        ringtoneList.add(new RingtoneGS("3", "let", "Let Me Love"));
        ringtoneList.add(new RingtoneGS("3", "banana", "Banana Millions"));
        ringtoneList.add(new RingtoneGS("3", "xy", "Sexy Romantic"));
        ringtoneList.add(new RingtoneGS("3", "tommorrow", "Tommorrow"));
        ringtoneList.add(new RingtoneGS("3", "despacito_ringtone", "Despacitio Music"));
        ringtoneList.add(new RingtoneGS("3", "wouldjump", "Would Jump"));
        ringtoneList.add(new RingtoneGS("3", "oldphone", "Old Phone"));
        ringtoneList.add(new RingtoneGS("3", "behappy", "Be Happy"));
        ringtoneList.add(new RingtoneGS("3", "bytheseaside", "By The Sea Side"));
        ringtoneList.add(new RingtoneGS("3", "circuit", "Circuit"));
        ringtoneList.add(new RingtoneGS("3", "jumppingdance", "Jumpping Dance"));
        ringtoneList.add(new RingtoneGS("3", "mili", "Military Telephone"));
        ringtoneList.add(new RingtoneGS("3", "nokia", "Nokia 3310"));
        ringtoneList.add(new RingtoneGS("3", "oldsimple", "Old Simple"));
        ringtoneList.add(new RingtoneGS("3", "police", "POLICE"));
        ringtoneList.add(new RingtoneGS("3", "zigzag", "Zigzag"));
        ringtoneList.add(new RingtoneGS("3", "twinkle", "Twinkle"));

        /**--------------------------------------------------------------------------------------- 4*/

        ringtoneList.add(new RingtoneGS("4", "drump", "Drump"));
        ringtoneList.add(new RingtoneGS("4", "uplift", "Up Lift"));
        ringtoneList.add(new RingtoneGS("4", "playtime", "Play Time"));
        ringtoneList.add(new RingtoneGS("4", "morning", "Morning"));
        ringtoneList.add(new RingtoneGS("4", "tschaikowsky", "Tschaikowsky"));
        ringtoneList.add(new RingtoneGS("4", "silk", "Silk"));
        ringtoneList.add(new RingtoneGS("4", "sencha", "Sencha"));
        ringtoneList.add(new RingtoneGS("4", "redbone", "Redbone"));
        ringtoneList.add(new RingtoneGS("4", "ascending", "Ascending"));
        ringtoneList.add(new RingtoneGS("4", "silentmusic", "Silent Music"));
        ringtoneList.add(new RingtoneGS("4", "summer", "Summer"));
        ringtoneList.add(new RingtoneGS("4", "oweme", "Don't Own me"));
        ringtoneList.add(new RingtoneGS("4", "brazil", "Brazil"));
        ringtoneList.add(new RingtoneGS("4", "ambiental", "Ambiental"));
        ringtoneList.add(new RingtoneGS("4", "crystals", "Crystals"));
        ringtoneList.add(new RingtoneGS("4", "coldpyano", "Pyano"));
        ringtoneList.add(new RingtoneGS("4", "ingto", "Grip"));
        ringtoneList.add(new RingtoneGS("4", "elegent", "Elegant tone"));
        ringtoneList.add(new RingtoneGS("4", "strum", "Strum"));
        ringtoneList.add(new RingtoneGS("4", "cool", "Cool"));
        ringtoneList.add(new RingtoneGS("4", "blues", "Blues"));
        ringtoneList.add(new RingtoneGS("4", "bulletin", "Bullet In"));
        ringtoneList.add(new RingtoneGS("4", "coldlife", "Cold Life"));
        ringtoneList.add(new RingtoneGS("4", "constellation", "Constellation"));
        ringtoneList.add(new RingtoneGS("4", "digitaltone", "Digital"));
        ringtoneList.add(new RingtoneGS("4", "fabtingtong", "Fabtone"));
        ringtoneList.add(new RingtoneGS("4", "frozen", "Frozen"));
        ringtoneList.add(new RingtoneGS("4", "galliard", "Galliard"));
        ringtoneList.add(new RingtoneGS("4", "harp", "Harp"));
        ringtoneList.add(new RingtoneGS("4", "illusion", "Illusion"));
        ringtoneList.add(new RingtoneGS("4", "loclz", "Lox DJ"));
        ringtoneList.add(new RingtoneGS("4", "nice", "Nice"));
        ringtoneList.add(new RingtoneGS("4", "nightowl", "Nightowl"));
        ringtoneList.add(new RingtoneGS("4", "old", "Old School Phone"));
        ringtoneList.add(new RingtoneGS("4", "ring", "1985 Ring"));
        ringtoneList.add(new RingtoneGS("4", "pianoriff", "Piano Riff"));
        ringtoneList.add(new RingtoneGS("4", "popstar", "Pop Star"));
        ringtoneList.add(new RingtoneGS("4", "radiate", "Radiate"));
        ringtoneList.add(new RingtoneGS("4", "robot", "Robot"));
        ringtoneList.add(new RingtoneGS("4", "scifi", "Sci-Fi"));
        ringtoneList.add(new RingtoneGS("4", "tictoc", "Tic Toc"));
        ringtoneList.add(new RingtoneGS("4", "slowrise", "Slowrise"));
        ringtoneList.add(new RingtoneGS("4", "summit", "Summit"));
        ringtoneList.add(new RingtoneGS("4", "timba", "Timba"));
        ringtoneList.add(new RingtoneGS("4", "timepassing", "Time Passing"));
        ringtoneList.add(new RingtoneGS("4", "tiptip", "Tiptip"));
        ringtoneList.add(new RingtoneGS("4", "trill", "Trill"));
        ringtoneList.add(new RingtoneGS("4", "waves", "Waves"));

        /**--------------------------------------------------------------------------------------- 5*/

        ringtoneList.add(new RingtoneGS("5", "apex", "Apex"));
        ringtoneList.add(new RingtoneGS("5", "beacon", "Beacon"));
        ringtoneList.add(new RingtoneGS("5", "hillside", "Hillside"));
        ringtoneList.add(new RingtoneGS("5", "illuminate", "Illuminate"));
        ringtoneList.add(new RingtoneGS("5", "presto", "Presto"));
        ringtoneList.add(new RingtoneGS("5", "abstracts", "Abstracts"));
        ringtoneList.add(new RingtoneGS("5", "radar", "Radar"));
        ringtoneList.add(new RingtoneGS("5", "pinball", "Pinball"));
        ringtoneList.add(new RingtoneGS("5", "ripples", "Ripples"));
        ringtoneList.add(new RingtoneGS("5", "signal", "Signal"));
        ringtoneList.add(new RingtoneGS("5", "sonar", "Sonar"));
        ringtoneList.add(new RingtoneGS("5", "stargaze", "Stargaze"));
        ringtoneList.add(new RingtoneGS("5", "alarm", "Alarm"));
        ringtoneList.add(new RingtoneGS("5", "bark", "Bark"));
        ringtoneList.add(new RingtoneGS("5", "duck", "Duck"));
        ringtoneList.add(new RingtoneGS("5", "cosmic", "Cosmic"));
        ringtoneList.add(new RingtoneGS("5", "motorcycle", "Motorcycle"));
        ringtoneList.add(new RingtoneGS("5", "oldcarhorn", "Old Car Horn"));

        return ringtoneList;

    }


    /**
     * Returns one header per matching catalogue entry, in catalogue order. Matching is exact
     * string equality, so "01" or " 1" find nothing. An unknown category such as "0" gives an
     * empty list, not null.
     */
    public static ArrayList<Item> getByCategory(String category)
    {
        ArrayList<Item> items=new ArrayList<>();
        // Scans the whole 127-entry catalogue on each call, since no index by category is kept.
        for (RingtoneGS r:getRingtoneList())
        {
            if(r.CATEGORY.equals(category))
            {
                 // Example: ("1", "titanic", "Titanic") gives rf "titanic.mp3". SetTone later
                 // strips the ".mp3" suffix with lastIndexOf('.') to recover "titanic".
                 String rf=(r.RAW_FILE_NAME+".mp3");
                 // Type 0 marks the header row. It carries the same title and file name as its
                 // child, so both rows refer to the same tone.
                 Item item = new Item(0, r.SHOW_FILENAME, rf);
                 // Each header gets exactly one hidden child, of type 1, built from the same
                 // catalogue entry.
                 item.invisibleChildren = new ArrayList<>();
                 item.invisibleChildren.add(new Item(1, r.SHOW_FILENAME, rf));
                 items.add(item);
            }

        }
      // Empty, never null, when nothing matches.
      return items;
    }
}
