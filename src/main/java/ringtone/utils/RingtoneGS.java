/*
 * One catalogue entry: category string, raw resource base name and display title, converted by
 * CONST.getByCategory.
 */
package ringtone.utils;

public class RingtoneGS {
    public String RAW_FILE_NAME, SHOW_FILENAME, CATEGORY;

    public RingtoneGS(String category, String rawFileName, String showFileName) {
        this.CATEGORY = category;
        SHOW_FILENAME=showFileName;
        RAW_FILE_NAME=rawFileName;
    }

}
