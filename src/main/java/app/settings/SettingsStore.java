/*
 * Keeps the app's settings as String fields and persists them in ltrwb.sav as one '#'-separated
 * list of KEY=value pairs. It also returns grouped views of those fields as '#'-joined strings.
 * The constructor makes sure the file has content and then calls load, which overwrites each field
 * whose key it finds. Most mutators end by calling save, which rebuilds the whole list from the
 * fields and writes it through writeFile. Text passes through d_2.g on the way out in writeFile
 * and through d_2.c on the way in in readFile. One shared builder assembles both the saved list
 * and the strings returned by exportGroup, buildScores and getAudioSettings.
 */
package app.settings;

import app.game.GameScreen;

import u0.i_2;

import y1.r0_2;

import y1.d_2;

import b1.a_2;

public class SettingsStore {
    /**
     * Supplies the version code, the maximum points used by reset, and the callback that readFile
     * invokes when decoding fails.
     */
    private final GameScreen game;
    /**
     * Holds the decoded file text from the most recent load. Only that parse reads it.
     */
    private String saveData;
    /**
     * Scratch arrays reused by load and getStrings. decodedTexts is replaced by a new array on
     * every getStrings call, so an array returned earlier is not changed by a later call.
     */
    private String[] saveParts, keyValue, decodedTexts;
    /**
     * One builder is shared by load, exportGroup, buildScores, getAudioSettings and save. Each of
     * them calls builder.K(0) first and reads builder.toString() at the end, so these methods must
     * not run interleaved with one another.
     */
    private r0_2 builder = new r0_2();
    /**
     * Written to the file as VERSIONCODE. load replaces whatever the file holds with
     * game.getVersionCode(), so a stored value never comes back into this field.
     */
    private String versionCode = "0";
    private String music = "0";
    /**
     * Default name. load restores this value when ZOONAME is empty, and saveAudioSettings restores
     * it when passed null.
     */
    private String zooName = "PEDRO";
    private String zooBackSound = "1";
    private String speed1 = "0";
    private String upperCase1 = "0";
    private String random1 = "0";
    private String phonics1 = "0";
    private String point1 = "0";
    private String point2 = "0";
    private String pointEn1 = "0";
    private String pointEn2 = "0";
    private String speed2 = "0";
    private String upperCase2 = "0";
    private String phonics2 = "0";
    private String point3 = "0";
    private String point4 = "0";
    private String groupBelajar2 = "0";
    private String speed2x = "0";
    private String upperCase2x = "0";
    private String phonics2x = "0";
    private String point3x = "0";
    private String point4x = "0";
    private String groupBelajar3 = "0";
    private String randomExample = "0";
    /**
     * Starts at "2", unlike the other speed fields, which start at "0".
     */
    private String speed3 = "2";
    private String upperCase3 = "0";
    private String autoScroll = "1";
    private String point5 = "0";
    private String point6 = "0";
    private String groupBelajar4 = "0";
    private String fontSize = "0";
    private String speedEn = "0";
    private String upperCaseEn = "0";
    private String randomEn = "0";
    private String phonicsEn = "0";
    private String speedNumber = "0";
    /**
     * Starts at "10". exportGroup(6) reports it as its second value.
     */
    private String maxNumber = "10";
    private String randomNumber = "0";
    private String phonicsNumber = "0";
    private String pointNumber1 = "0";
    private String pointNumber2 = "0";
    /**
     * A '%'-separated list of entries that countBonus counts. "0" means no entries, and reset
     * fills the field with nine or ten entries.
     */
    private String bonus1 = "0";
    /**
     * "9" is also the value that resetScores and load's length guard fall back to.
     */
    private String scores1 = "9";
    private String bonus2 = "0";
    private String scores2 = "9";
    /**
     * The animal, swan, kite fish and crab fields start at "1". saveAudioSettings leaves each one
     * unchanged when it is passed "-1".
     */
    private String animal1 = "1";
    private String animal2 = "1";
    private String swan1 = "1";
    private String swan2 = "1";
    private String kiteFish1 = "1";
    private String kiteFish2 = "1";
    private String crab = "1";
    /**
     * When this holds "1", reset gives full points and the ten-entry bonus lists. setOnScreenFlag
     * writes it and getDebugFlag returns it.
     */
    private String showConsole = "0";
    private String showDigitalClock = "0";
    /**
     * Open counter stored as a decimal string. update parses it, increments it and stores it back.
     */
    private String appOpened = "0";
    /**
     * Holds "1" only when setAccent receives "pt_PT". Any other accent gives "0".
     */
    private String lang = "0";
    /**
     * Holds "0" or "1", as set by setLanguageMode.
     */
    private String uiLanguage = "0";
    /**
     * save never writes this field, so every new SettingsStore starts with it at "0" whatever was
     * set before.
     */
    private String spare = "0";
    private String rate = "0";

    /**
     * getStrings(0) returns these entries, each passed through d_2.c, in this same order.
     */
    private String[] primaryEncodedTexts = {"Q29tcHJlIFBhcXVldGUgUHJlbWl1bSBlbiBlbCBtZW7DuiBkZSBsYSBUaWVuZGEgcGFyYSBlbGltaW5hciBsb3MgYW51bmNpb3MsIGRlc2Jsb3F1ZWFyIGVsIG1lbsO6IEFwcmVuZGUgbGFzIEhvcmFzIHkgb2J0ZW5lciBsaWJybyBwcmVtaXVtIGdyYXRpcyE=", "Q29tcHJlIGFuaW1hbGVzIGV4dHJhIGVuIGVsIG1lbsO6IGRlIGxhIFRpZW5kYQ==", "U8OtZ3Vlbm9zIGVuIEluc3RhZ3JhbSBAYXByZW5kZWFsZWVyY29uam9zZSBwYXJhIG9idGVuZXIgbGFzIMO6bHRpbWFzIG5vdGljaWFzIHNvYnJlIEFwcmVuZGUgYSBMZWVyIGNvbiBKb3Nl", "U8OtZ3Vlbm9zIGVuIFR3aXR0ZXIgQHNyaWtzZXRyYXN0dWRpbyBwYXJhIG9idGVuZXIgbcOhcyBqdWVnb3MgeSBhcGxpY2FjaW9uZXMgaW50ZXJlc2FudGVz"};
    /**
     * getStrings returns these entries for any type other than 0.
     */
    private String[] secondaryEncodedTexts = {"UmVtb3ZlIGFkcyBieSBwdXJjaGFzaW5nIFByZW1pdW0gb24gU2hvcCBNZW51", "VW5sb2NrIFByZW1pdW0gQm9va3MgYnkgcHVyY2hhc2luZyBQcmVtaXVtIG9uIFNob3AgTWVudQ==", "SW5zdGFsbCBMZWFybiB0byBSZWFkIHdpdGggQ2hhcmxpZSB0byBsZWFybiByZWFkaW5nIGluIEVuZ2xpc2gsIGdldCBpdCBvbiBQbGF5c3RvcmUh", "VW5sb2NrIGFsbCBQcmVtaXVtIGZlYXR1cmVzIGJ5IHB1cmNoYXNpbmcgUHJlbWl1bSBvbiBTaG9wIE1lbnU=", "Rm9sbG93IEBhcHJlbmRlYWxlZXJjb25qb3NlIEluc3RhZ3JhbSB0byBnZXQgdGhlIGxhdGVzdCBuZXdzIGFib3V0IEFwcmVuZGUgYSBMZWVyIGNvbiBKb3NlIEFwcA==", "Rm9sbG93IEBzcmlrc2V0cmFzdHVkaW8gVHdpdHRlciB0byBnZXQgbW9yZSBjb29sIGdhbWVzIGFuZCBhcHBz", "R2V0IEV4dHJhIEFuaW1hbHMgb24gU2hvcCBNZW51"};
    /**
     * Replaced by every writeFile and readFile call, so it always refers to the handle obtained
     * for the last file name used.
     */
    private a_2 storage;
    /**
     * Working value for update only. It keeps the last count update computed.
     */
    private int clickCount = 0;
    /**
     * Used only in the VERSIONCODE entry of the default file written by the constructor.
     */
    private String versionCodeText;


    public SettingsStore(GameScreen game) {
        this.game = game;
        // storage.c() on this handle decides below whether the default file is written.
        storage = i_2.e.d("ltrwb.sav");
        versionCodeText = String.valueOf(game.getVersionCode());
        //if the file doesn't exist create it with default values, then read it
        if (storage.c() || writeFile("ltrwb.sav", "VERSIONCODE=" + versionCodeText + "#MUSIC=0#ZOONAME=PEDRO#ZOOBACKSOUND=1#APPOPENED=0#LANG=0#UILANGUAGE=0#RATE=0#SPEED1=0#UPPERCASE1=0#RANDOM1=0#PHONICS1=0#POINT1=0#POINT2=0#SPEED2=0#UPPERCASE2=0#PHONICS2=0" + "#POINT3=0#POINT4=0#GROUPBELAJAR2=0#SPEED2x=0#UPPERCASE2x=0#PHONICS2x=0" + "#POINT3x=0#POINT4x=0#GROUPBELAJAR3=0#RANDOMEXAMPLE=0#SPEED3=2#UPPERCASE3=0" + "#AUTOSCROLL=1#POINT5=0#POINT6=0#GROUPBELAJAR4=0#FONTSIZE=0" + "#SPEEDEN=0#UPPERCASEEN=0#RANDOMEN=0#PHONICSEN=0" + "#POINTEN1=0#POINTEN2=0#SPEEDNUMBER=0#MAXNUMBER=10#RANDOMNUMBER=0#PHONICSNUMBER=0#POINTNUMBER1=0#POINTNUMBER2=0" + "#BONUS1=0#SCORES1=9#BONUS2=0#SCORES2=9#ANIMAL1=1#ANIMAL2=1" + "#SWAN1=1#SWAN2=1#KITEFISH1=1#KITEFISH2=1#CRAB=1#SHOWCONSOLE=0#SHOWDIGITALCLOCK=0")) {
            // writeFile runs only when storage.c() is false, because of the short-circuit.
            // writeFile always returns true, so load runs in both cases. The default text carries
            // the same values as the field initialisers apart from VERSIONCODE, so a fresh install
            // loads the values it already holds.
            load();
        }
    }

    /**
     * Counts the '%'-separated entries in bonus1 or bonus2. Any other i returns 0.
     */
    public int countBonus(int i) {
        if (i == 1) {
            String[] tokens = bonus1.split("%");
            // A first token of one character or less counts as no bonus. "0" splits to ["0"] and
            // returns 0, and "" splits to [""] and returns 0. The nine-entry list from reset
            // splits to nine tokens and returns 9, because split drops the empty token after the
            // trailing '%'.
            if (tokens[0].length() > 1)

                return tokens.length;
        } else if (i == 2) {
            String[] tokens = bonus2.split("%");
            if (tokens[0].length() > 1) {
                return tokens.length;
            }
        }
        // Reached for i other than 1 or 2, and when the first token is too short.
        return 0;
    }

    //encodes the value and writes it to the file
    public boolean writeFile(String fileName, String value) {
        // Obtains a fresh handle for fileName, which replaces storage. The value goes through
        // d_2.g and then to storage.y with false as the second argument. The method returns true
        // unconditionally, which is why the constructor's condition is always true.
        storage = i_2.e.d(fileName);

        storage.y(d_2.g(value), false);

        return true;
    }

    /**
     * Read Settings file
     */
    public void load() {
        //read file
        saveData = readFile("ltrwb.sav");

        // readFile returns "" when there is nothing to read or decode. In that case no field
        // changes and the defaults or earlier values stay.
        if (!saveData.isEmpty()) {
            builder.K(0);
            // Prints the whole decoded settings text to standard output on every load.
            System.out.println("save: " + saveData);

            //separar dados
            saveParts = saveData.split("#");

            // Keys are compared case-insensitively against whole names, so SPEED2 does not match
            // SPEED2x. Unknown keys are skipped and a key that appears twice keeps the later
            // value. A field whose key is absent keeps its current value.
            for (int i = 0; i < saveParts.length; i++) {
                keyValue = null;
                // Limit -1 keeps an empty value, so "ZOONAME=" yields ["ZOONAME", ""]. A value
                // containing a second '=' is cut there, because only element 1 is used.
                keyValue = saveParts[i].split("=", -1);

                //versionCode
                if (keyValue[0].equalsIgnoreCase("VERSIONCODE")) {
                    if (keyValue[1] != null) {
                        // The stored value is ignored. The running game's version code is taken
                        // instead, so the next save writes the current version.
                        versionCode = String.valueOf(game.getVersionCode());
                    }
                }

                //MUSIC
                if (keyValue[0].equalsIgnoreCase("MUSIC")) {
                    if (keyValue[1] != null) {
                        music = keyValue[1];
                    }
                }
                //ZOONAME
                if (keyValue[0].equalsIgnoreCase("ZOONAME")) {
                    if (keyValue[1] != null) {
                        // An empty ZOONAME falls back to the default name instead of storing an
                        // empty string.
                        if (keyValue[1] != null && !keyValue[1].equalsIgnoreCase("")) {
                            zooName = keyValue[1];
                        } else {
                            zooName = "PEDRO";
                        }
                    }
                }
                //ZOOBACKSOUND
                if (keyValue[0].equalsIgnoreCase("ZOOBACKSOUND")) {
                    if (keyValue[1] != null) {
                        zooBackSound = keyValue[1];
                    }
                }

                //APPOPENED
                if (keyValue[0].equalsIgnoreCase("APPOPENED")) {
                    if (keyValue[1] != null) {
                        appOpened = keyValue[1];
                    }
                }
                //LANG
                if (keyValue[0].equalsIgnoreCase("LANG")) {
                    if (keyValue[1] != null) {
                        lang = keyValue[1];
                    }
                }
                //UILANGUAGE
                if (keyValue[0].equalsIgnoreCase("UILANGUAGE")) {
                    if (keyValue[1] != null) {
                        uiLanguage = keyValue[1];
                    }
                }
                //RATE
                if (keyValue[0].equalsIgnoreCase("RATE")) {
                    if (keyValue[1] != null) {
                        rate = keyValue[1];
                    }
                }

                //SPEED1
                if (keyValue[0].equalsIgnoreCase("SPEED1")) {
                    if (keyValue[1] != null) {
                        speed1 = keyValue[1];
                    }
                }
                //UPPERCASE1
                if (keyValue[0].equalsIgnoreCase("UPPERCASE1")) {
                    if (keyValue[1] != null) {
                        upperCase1 = keyValue[1];
                    }
                }
                //RANDOM1
                if (keyValue[0].equalsIgnoreCase("RANDOM1")) {
                    if (keyValue[1] != null) {
                        random1 = keyValue[1];
                    }
                }
                //PHONICS1
                if (keyValue[0].equalsIgnoreCase("PHONICS1")) {
                    if (keyValue[1] != null) {
                        phonics1 = keyValue[1];
                    }
                }
                //POINT1
                if (keyValue[0].equalsIgnoreCase("POINT1")) {
                    if (keyValue[1] != null) {
                        point1 = keyValue[1];
                    }
                }
                //POINT2
                if (keyValue[0].equalsIgnoreCase("POINT2")) {
                    if (keyValue[1] != null) {
                        point2 = keyValue[1];
                    }
                }
                //SPEED2
                if (keyValue[0].equalsIgnoreCase("SPEED2")) {
                    if (keyValue[1] != null) {
                        speed2 = keyValue[1];
                    }
                }
                //UPPERCASE2
                if (keyValue[0].equalsIgnoreCase("UPPERCASE2")) {
                    if (keyValue[1] != upperCase2) {
                        upperCase2 = keyValue[1];
                    }
                }
                //PHONICS2
                if (keyValue[0].equalsIgnoreCase("PHONICS2")) {
                    if (keyValue[1] != null) {
                        phonics2 = keyValue[1];
                    }
                }
                //POINT3
                if (keyValue[0].equalsIgnoreCase("POINT3")) {
                    if (keyValue[1] != null) {
                        point3 = keyValue[1];
                    }
                }
                //POINT4
                if (keyValue[0].equalsIgnoreCase("POINT4")) {
                    if (keyValue[1] != null) {
                        point4 = keyValue[1];
                    }
                }
                //GROUPBELAJAR2
                if (keyValue[0].equalsIgnoreCase("GROUPBELAJAR2")) {
                    if (keyValue[1] != groupBelajar2) {
                        groupBelajar2 = keyValue[1];
                    }
                }
                //SPEED2x
                if (keyValue[0].equalsIgnoreCase("SPEED2x")) {
                    if (keyValue[1] != null) {
                        speed2x = keyValue[1];
                    }
                }
                //UPPERCASE2x
                if (keyValue[0].equalsIgnoreCase("UPPERCASE2x")) {
                    if (keyValue[1] != upperCase2x) {
                        upperCase2x = keyValue[1];
                    }
                }

                //PHONICS2x
                if (keyValue[0].equalsIgnoreCase("PHONICS2x")) {
                    if (keyValue[1] != null) {
                        phonics2x = keyValue[1];
                    }
                }
                //POINT3x
                if (keyValue[0].equalsIgnoreCase("POINT3x")) {
                    if (keyValue[1] != null) {
                        point3x = keyValue[1];
                    }
                }
                //POINT4x
                if (keyValue[0].equalsIgnoreCase("POINT4x")) {
                    if (keyValue[1] != null) {
                        point4x = keyValue[1];
                    }
                }
                //GROUPBELAJAR3
                if (keyValue[0].equalsIgnoreCase("GROUPBELAJAR3")) {
                    if (keyValue[1] != groupBelajar3) {
                        groupBelajar3 = keyValue[1];
                    }
                }
                //RANDOMEXAMPLE
                if (keyValue[0].equalsIgnoreCase("RANDOMEXAMPLE")) {
                    if (keyValue[1] != randomExample) {
                        randomExample = keyValue[1];
                    }
                }
                //AUTOSCROLL
                if (keyValue[0].equalsIgnoreCase("AUTOSCROLL")) {
                    if (keyValue[1] != autoScroll) {
                        autoScroll = keyValue[1];
                    }
                }
                //SPEED3
                if (keyValue[0].equalsIgnoreCase("SPEED3")) {
                    if (keyValue[1] != null) {
                        speed3 = keyValue[1];
                    }
                }
                //UPPERCASE3
                if (keyValue[0].equalsIgnoreCase("UPPERCASE3")) {
                    if (keyValue[1] != null) {
                        upperCase3 = keyValue[1];
                    }
                }

                //POINT5
                if (keyValue[0].equalsIgnoreCase("POINT5")) {
                    if (keyValue[1] != null) {
                        point5 = keyValue[1];
                    }
                }
                //POINT6
                if (keyValue[0].equalsIgnoreCase("POINT6")) {
                    if (keyValue[1] != null) {
                        point6 = keyValue[1];
                    }
                }
                //GROUPBELAJAR4
                if (keyValue[0].equalsIgnoreCase("GROUPBELAJAR4")) {
                    if (keyValue[1] != groupBelajar4) {
                        groupBelajar4 = keyValue[1];
                    }
                }
                //FONTSIZE
                if (keyValue[0].equalsIgnoreCase("FONTSIZE")) {
                    if (keyValue[1] != fontSize) {
                        fontSize = keyValue[1];
                    }
                }
                //SPEEDEN
                if (keyValue[0].equalsIgnoreCase("SPEEDEN")) {
                    if (keyValue[1] != null) {
                        speedEn = keyValue[1];
                    }
                }
                //UPPERCASEEN
                if (keyValue[0].equalsIgnoreCase("UPPERCASEEN")) {
                    if (keyValue[1] != null) {
                        upperCaseEn = keyValue[1];
                    }
                }
                //RANDOMEN
                if (keyValue[0].equalsIgnoreCase("RANDOMEN")) {
                    if (keyValue[1] != null) {
                        randomEn = keyValue[1];
                    }
                }
                //PHONICSEN
                if (keyValue[0].equalsIgnoreCase("PHONICSEN")) {
                    if (keyValue[1] != null) {
                        phonicsEn = keyValue[1];
                    }
                }
                //POINTEN1
                if (keyValue[0].equalsIgnoreCase("POINTEN1")) {
                    if (keyValue[1] != null) {
                        pointEn1 = keyValue[1];
                    }
                }
                //POINTEN2
                if (keyValue[0].equalsIgnoreCase("POINTEN2")) {
                    if (keyValue[1] != null) {
                        pointEn2 = keyValue[1];
                    }
                }
                //SPEEDNUMBER
                if (keyValue[0].equalsIgnoreCase("SPEEDNUMBER")) {
                    if (keyValue[1] != null) {
                        speedNumber = keyValue[1];
                    }
                }
                //MAXNUMBER
                if (keyValue[0].equalsIgnoreCase("MAXNUMBER")) {
                    if (keyValue[1] != null) {
                        maxNumber = keyValue[1];
                    }
                }
                //RANDOMNUMBER
                if (keyValue[0].equalsIgnoreCase("RANDOMNUMBER")) {
                    if (keyValue[1] != null) {
                        randomNumber = keyValue[1];
                    }
                }
                //PHONICSNUMBER
                if (keyValue[0].equalsIgnoreCase("PHONICSNUMBER")) {
                    if (keyValue[1] != null) {
                        phonicsNumber = keyValue[1];
                    }
                }
                //POINTNUMBER1
                if (keyValue[0].equalsIgnoreCase("POINTNUMBER1")) {
                    if (keyValue[1] != null) {
                        pointNumber1 = keyValue[1];
                    }
                }
                //POINTNUMBER2
                if (keyValue[0].equalsIgnoreCase("POINTNUMBER2")) {
                    if (keyValue[1] != null) {
                        pointNumber2 = keyValue[1];
                    }
                }
                //BONUS1
                if (keyValue[0].equalsIgnoreCase("BONUS1")) {
                    if (keyValue[1] != null) {
                        bonus1 = keyValue[1];
                    }
                }
                //SCORES1
                if (keyValue[0].equalsIgnoreCase("SCORES1")) {
                    if (keyValue[1] != null) {
                        // A value longer than 9999 characters is replaced by "9", the same value
                        // resetScores uses. Shorter values are kept as they are.
                        if (keyValue[1].length() > 9999) {
                            scores1 = "9";
                        } else {
                            scores1 = keyValue[1];
                        }
                    }
                }
                //BONUS2
                if (keyValue[0].equalsIgnoreCase("BONUS2")) {
                    if (keyValue[1] != null) {
                        bonus2 = keyValue[1];
                    }
                }
                //SCORES2
                if (keyValue[0].equalsIgnoreCase("SCORES2")) {
                    if (keyValue[1] != null) {
                        // Same length guard as SCORES1, applied to the second score list.
                        if (keyValue[1].length() > 9999) {
                            scores2 = "9";
                        } else {
                            scores2 = keyValue[1];
                        }
                    }
                }
                //ANIMAL1
                if (keyValue[0].equalsIgnoreCase("ANIMAL1")) {
                    if (keyValue[1] != null) {
                        animal1 = keyValue[1];
                    }
                }
                //ANIMAL2
                if (keyValue[0].equalsIgnoreCase("ANIMAL2")) {
                    if (keyValue[1] != null) {
                        animal2 = keyValue[1];
                    }
                }
                //SWAN1
                if (keyValue[0].equalsIgnoreCase("SWAN1")) {
                    if (keyValue[1] != null) {
                        swan1 = keyValue[1];
                    }
                }
                //SWAN2
                if (keyValue[0].equalsIgnoreCase("SWAN2")) {
                    if (keyValue[1] != null) {
                        swan2 = keyValue[1];
                    }
                }
                //KITEFISH1
                if (keyValue[0].equalsIgnoreCase("KITEFISH1")) {
                    if (keyValue[1] != null) {
                        kiteFish1 = keyValue[1];
                    }
                }
                //KITEFISH2
                if (keyValue[0].equalsIgnoreCase("KITEFISH2")) {
                    if (keyValue[1] != null) {
                        kiteFish2 = keyValue[1];
                    }
                }
                //CRAB
                if (keyValue[0].equalsIgnoreCase("CRAB")) {
                    if (keyValue[1] != null) {
                        crab = keyValue[1];
                    }
                }
                //SHOWCONSOLE
                if (keyValue[0].equalsIgnoreCase("SHOWCONSOLE")) {
                    if (keyValue[1] != null) {
                        showConsole = keyValue[1];
                    }
                }
                //SHOWDIGITALCLOCK
                if (keyValue[0].equalsIgnoreCase("SHOWDIGITALCLOCK")) {
                    if (keyValue[1] != null) {
                        showDigitalClock = keyValue[1];
                    }
                }
            }
        }
    }

    public String getOpenCount() {
        return appOpened;
    }

    /** The games count a play of an unpaid player as an opening too; written at once. */
    public void setOpenCount(String value) {
        // Stores the new count and writes the whole file immediately.
        appOpened = value;
        save();
    }


    public void reset() {
        // Every point field gets the same value. With game.getMaxPoints() returning 12, for
        // example, the value is "12" when showConsole is "1" and "10" otherwise.
        point1 = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxPoints() : game.getMaxPoints() - 2);
        point2 = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxPoints() : game.getMaxPoints() - 2);
        point3 = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxPoints() : game.getMaxPoints() - 2);
        point4 = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxPoints() : game.getMaxPoints() - 2);
        point3x = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxPoints() : game.getMaxPoints() - 2);
        point4x = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxPoints() : game.getMaxPoints() - 2);
        point5 = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxPoints() : game.getMaxPoints() - 2);
        point6 = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxPoints() : game.getMaxPoints() - 2);

        // The two lists differ only in the final 090950 entry, so countBonus(1) afterwards gives
        // 10 when showConsole is "1" and 9 otherwise.
        bonus1 = showConsole.equalsIgnoreCase("1")
                ? "000050%010150%020250%030350%040450%050550%060650%070750%080850%090950%"
                : "000050%010150%020250%030350%040450%050550%060650%070750%080850%";
        // The condition is negated and the branches are swapped, so bonus2 always receives the
        // same list as bonus1.
        bonus2 = !showConsole.equalsIgnoreCase("1")
                ? "000050%010150%020250%030350%040450%050550%060650%070750%080850%"
                : "000050%010150%020250%030350%040450%050550%060650%070750%080850%090950%";

        // Writes the reset values at once.
        save();
    }

    public String exportGroup(int i) {
        // Returns one group's settings joined by '#', in the fixed order shown in each branch. For
        // i outside 1 to 6, the builder gets no values after builder.K(0).
        builder.K(0);

        if (i == 1) {
            // With default values, group 1 gives "0#0#0#0#0#0".
            builder.m(speed1).m("#").m(upperCase1).m("#").m(random1).m("#").m(phonics1).m("#").m(point1).m("#").m(point2);
        }
        if (i == 2) {
            builder.m(speed2).m("#").m(upperCase2).m("#").m(phonics2).m("#").m(point3).m("#").m(point4).m("#").m(groupBelajar2);
        }
        if (i == 3) {
            builder.m(speed2x).m("#").m(upperCase2x).m("#").m(phonics2x).m("#").m(point3x).m("#").m(point4x).m("#").m(groupBelajar3).m("#").m(randomExample);
        }
        if (i == 4) {
            // Group 4 has seven values. With defaults it gives "2#0#1#0#0#0#0", because speed3
            // starts at "2" and autoScroll at "1".
            builder.m(speed3).m("#").m(upperCase3).m("#").m(autoScroll).m("#").m(point5).m("#").m(point6).m("#").m(groupBelajar4).m("#").m(fontSize);
        }
        if (i == 5) {
            builder.m(speedEn).m("#").m(upperCaseEn).m("#").m(randomEn).m("#").m(phonicsEn).m("#").m(pointEn1).m("#").m(pointEn2);
        }
        if (i == 6) {
            // With defaults, group 6 gives "0#10#0#0#0#0", because maxNumber starts at "10".
            builder.m(speedNumber).m("#").m(maxNumber).m("#").m(randomNumber).m("#").m(phonicsNumber).m("#").m(pointNumber1).m("#").m(pointNumber2);
        }

        // Prints the exported group to standard output before returning it.
        System.out.println(builder.toString());
        return builder.toString();
    }

    public void resetBonus(int i) {
        if (i == 1) {
            // "0" makes countBonus return 0 for this group until a new list is set.
            bonus1 = "0";
        }
        if (i == 2) {
            bonus2 = "0";
        }
        save();
    }

    public String[] getStrings(int type) {
        // type 0 selects the primary texts and any other type selects the secondary texts. The
        // array is sized to match the list that will fill it.
        decodedTexts = new String[type == 0 ? primaryEncodedTexts.length : secondaryEncodedTexts.length];
        if (type == 0) {
            for (int i = 0; i < primaryEncodedTexts.length; i++) {
                // Each entry is passed through d_2.c on every call. Results are not cached between
                // calls.
                decodedTexts[i] = d_2.c(primaryEncodedTexts[i]);
            }
        } else {
            for (int i = 0; i < secondaryEncodedTexts.length; i++) {
                decodedTexts[i] = d_2.c(secondaryEncodedTexts[i]);
            }
        }
        return decodedTexts;
    }

    public String getAccent() {
        return lang;
    }

    public String getShowDigitalClock() {
        return showDigitalClock;
    }

    public String getMusic() {
        return music;
    }

    /** The one value kept only in memory (not in ltrwb.sav); the game sets it to "0" at start. */
    public void setState(String value) {
        spare = value;
    }

    public String getAdsStatus() {
        return spare;
    }

    public String buildScores(int i) {
        // Joins a bonus list and its score with '#'. With defaults, i=1 gives "0#9" and i=3 gives
        // "0#0" (bonus1#bonus2). Other i leave nothing added after builder.K(0).
        builder.K(0);
        if (i == 1) {
            builder.m(bonus1).m("#").m(scores1);
        }
        if (i == 2) {
            builder.m(bonus2).m("#").m(scores2);
        }
        if (i == 3) {
            builder.m(bonus1).m("#").m(bonus2);
        }
        return builder.toString();
    }

    public String getDebugFlag() {
        return showConsole;
    }

    public String getLanguage() {
        return uiLanguage;
    }

    // The screens read the same values under these names.
    public String getLaunchCount() { return getOpenCount(); }
    /**
     * Each alias only delegates, so it returns exactly what its target returns. getProgress and
     * getScreenSettings also reuse the shared builder.
     */
    public String getPlayCount() { return getOpenCount(); }
    public String getSessionCount() { return getOpenCount(); }
    public String getLevel() { return getOpenCount(); }
    public String getUserType() { return getLanguage(); }
    public String getWrongCount() { return getLanguage(); }
    public String getSoundFlag() { return getMusic(); }
    public String getStatusFlag() { return getMusic(); }
    public String getDebugMode() { return getMusic(); }
    public String getProgress() { return getAudioSettings(); }
    public String getScreenSettings(int i) { return exportGroup(i); }
    public String getAdTypeId() { return getLanguage(); }
    public String getLanguageCode() { return getLanguage(); }
    public String getVariant() { return getLanguage(); }
    public String getStoreType() { return getLanguage(); }
    public String getScreenDensity() { return getLanguage(); }
    /**
     * Returns the same value as getLanguage.
     */
    public String l() { return getLanguage(); }

    public String getAudioSettings() {
        // Returns seventeen values joined by '#': zooName, the eight point fields, zooBackSound
        // and the seven animal fields. With defaults the result is the name followed by "#0" eight
        // times and "#1" eight times.
        builder.K(0);

        // This order differs from saveAudioSettings' parameter order, which places bonus1 and
        // bonus2 between zooBackSound and animal1.
        builder.m(zooName + "#" + point1 + "#" + point2 + "#" + point3 + "#" + point4 + "#" + point3x + "#" + point4x + "#" + point5 + "#" + point6 + "#" + zooBackSound + "#" + animal1 + "#" + animal2 + "#" + swan1 + "#" + swan2 + "#" + kiteFish1 + "#" + kiteFish2 + "#" + crab + "");

        return builder.toString();
    }

    public String readFile(String fileName) {
        // Obtains a fresh handle for fileName, which replaces storage.
        storage = i_2.e.d(fileName);
        // Content is read only when a handle was obtained and storage.c() returns true. Otherwise
        // the method returns "".
        if (storage != null && storage.c()) {

            String option = storage.s();
            if (!option.isEmpty()) {
            	try {
            		// An empty stored string is never decoded and falls through to return "".
            		return d_2.c(option);
            	} catch (Exception e) {
            		System.out.println("----------------------------decodeString_error------------------");
            		// A decode failure is reported to the game. A substitute settings text is then
            		// returned instead of propagating the exception, and the file is left as it is
            		// until the next save.
            		game.reportDecodeError();
            		
            		// This substitute lacks the FONTSIZE, English and number keys, so load leaves
            		// those fields at their current values. It sets SPEED3 to 0 rather than the
            		// initial 2, and its VERSIONCODE is ignored by load anyway.
            		return "VERSIONCODE=0#MUSIC=0#ZOONAME=PEDRO#ZOOBACKSOUND=1#APPOPENED=0#LANG=0#UILANGUAGE=0#RATE=0#SPEED1=0#UPPERCASE1=0#RANDOM1=0#PHONICS1=0#POINT1=0#POINT2=0#SPEED2=0#UPPERCASE2=0#PHONICS2=0" + "#POINT3=0#POINT4=0#GROUPBELAJAR2=0#SPEED2x=0#UPPERCASE2x=0#PHONICS2x=0" + "#POINT3x=0#POINT4x=0#GROUPBELAJAR3=0#RANDOMEXAMPLE=0#SPEED3=0#UPPERCASE3=0" + "#AUTOSCROLL=1#POINT5=0#POINT6=0#GROUPBELAJAR4=0" + "#BONUS1=0#SCORES1=9#BONUS2=0#SCORES2=9#ANIMAL1=1#ANIMAL2=1" + "#SWAN1=1#SWAN2=1#KITEFISH1=1#KITEFISH2=1#CRAB=1#SHOWCONSOLE=0#SHOWDIGITALCLOCK=0";
            	}
            }
        }

        // The constructor and load both treat "" as "nothing stored".
        return "";
    }

    public void resetScores(int i) {
        if (i == 1) {
            // "9" is also the initial value of scores1 and scores2.
            scores1 = "9";
        }
        if (i == 2) {
            scores2 = "9";
        }
        save();
    }

    public void save() {
        // Writes every persisted field in a fixed order with '#' between pairs and none after the
        // last. Key names must match those load looks for. Values must not contain '#' or a second
        // '='. spare and clickCount are not written, and a null field is written as the text
        // "null" by string concatenation.
        builder.K(0);

        //versionCode
        builder.m("VERSIONCODE=" + versionCode).m("#");

        //MUSIC
        builder.m("MUSIC=" + music).m("#");

        //ZOONAME
        builder.m("ZOONAME=" + zooName).m("#");

        //ZOOBACKSOUND
        builder.m("ZOOBACKSOUND=" + zooBackSound).m("#");

        //APPOPENED
        builder.m("APPOPENED=" + appOpened).m("#");

        //LANG
        builder.m("LANG=" + lang).m("#");

        //UILANGUAGE
        builder.m("UILANGUAGE=" + uiLanguage).m("#");

        //RATE
        builder.m("RATE=" + rate).m("#");

        //SPEED1
        builder.m("SPEED1=" + speed1).m("#");

        //UPPERCASE1
        builder.m("UPPERCASE1=" + upperCase1).m("#");

        //RANDOM1
        builder.m("RANDOM1=" + random1).m("#");

        //PHONICS1
        builder.m("PHONICS1=" + phonics1).m("#");

        //POINT1
        builder.m("POINT1=" + point1).m("#");

        //POINT2
        builder.m("POINT2=" + point2).m("#");

        //SPEED2
        builder.m("SPEED2=" + speed2).m("#");

        //UPPERCASE2
        builder.m("UPPERCASE2=" + upperCase2).m("#");

        //PHONICS2
        builder.m("PHONICS2=" + phonics2).m("#");

        //POINT3
        builder.m("POINT3=" + point3).m("#");

        //POINT4
        builder.m("POINT4=" + point4).m("#");

        //GROUPBELAJAR2
        builder.m("GROUPBELAJAR2=" + groupBelajar2).m("#");

        //SPEED2x
        builder.m("SPEED2x=" + speed2x).m("#");

        //UPPERCASE2x
        builder.m("UPPERCASE2x=" + upperCase2x).m("#");

        //PHONICS2x
        builder.m("PHONICS2x=" + phonics2x).m("#");

        //POINT3x
        builder.m("POINT3x=" + point3x).m("#");

        //POINT4x
        builder.m("POINT4x=" + point4x).m("#");

        //GROUPBELAJAR3
        builder.m("GROUPBELAJAR3=" + groupBelajar3).m("#");

        //RANDOMEXAMPLE
        builder.m("RANDOMEXAMPLE=" + randomExample).m("#");

        //SPEED3
        builder.m("SPEED3=" + speed3).m("#");

        //UPPERCASE3
        builder.m("UPPERCASE3=" + upperCase3).m("#");

        //AUTOSCROLL
        builder.m("AUTOSCROLL=" + autoScroll).m("#");

        //POINT5
        builder.m("POINT5=" + point5).m("#");

        //POINT6
        builder.m("POINT6=" + point6).m("#");

        //GROUPBELAJAR4
        builder.m("GROUPBELAJAR4=" + groupBelajar4).m("#");

        //FONTSIZE
        builder.m("FONTSIZE=" + fontSize).m("#");

        //SPEEDEN
        builder.m("SPEEDEN=" + speedEn).m("#");

        //UPPERCASEEN
        builder.m("UPPERCASEEN=" + upperCaseEn).m("#");

        //RANDOMEN
        builder.m("RANDOMEN=" + randomEn).m("#");

        //PHONICSEN
        builder.m("PHONICSEN=" + phonicsEn).m("#");

        //POINTEN1
        builder.m("POINTEN1=" + pointEn1).m("#");

        //POINTEN2
        builder.m("POINTEN2=" + pointEn2).m("#");

        //SPEEDNUMBER
        builder.m("SPEEDNUMBER=" + speedNumber).m("#");

        //MAXNUMBER
        builder.m("MAXNUMBER=" + maxNumber).m("#");

        //RANDOMNUMBER
        builder.m("RANDOMNUMBER=" + randomNumber).m("#");

        //PHONICSNUMBER
        builder.m("PHONICSNUMBER=" + phonicsNumber).m("#");

        //POINTNUMBER1
        builder.m("POINTNUMBER1=" + pointNumber1).m("#");

        //POINTNUMBER2
        builder.m("POINTNUMBER2=" + pointNumber2).m("#");

        //BONUS1
        builder.m("BONUS1=" + bonus1).m("#");

        //SCORES1
        builder.m("SCORES1=" + scores1).m("#");

        //BONUS2
        builder.m("BONUS2=" + bonus2).m("#");

        //SCORES2
        builder.m("SCORES2=" + scores2).m("#");

        //ANIMAL1
        builder.m("ANIMAL1=" + animal1).m("#");

        //ANIMAL2
        builder.m("ANIMAL2=" + animal2).m("#");

        //SWAN1
        builder.m("SWAN1=" + swan1).m("#");

        //SWAN2
        builder.m("SWAN2=" + swan2).m("#");

        //KITEFISH1
        builder.m("KITEFISH1=" + kiteFish1).m("#");

        //KITEFISH2
        builder.m("KITEFISH2=" + kiteFish2).m("#");

        //CRAB
        builder.m("CRAB=" + crab).m("#");

        //SHOWCONSOLE
        builder.m("SHOWCONSOLE=" + showConsole).m("#");

        //SHOWDIGITALCLOCK
        builder.m("SHOWDIGITALCLOCK=" + showDigitalClock);


        // Prints the full settings text to standard output on every save.
        System.out.println("ALL SETTINGS: " + builder.toString());

        // Always writes to ltrwb.sav, whatever name was last used with readFile.
        writeFile("ltrwb.sav", builder.toString());
    }

    /**
     * Groups 1 to 4 map to the point pairs point1/2, point3/4, point3x/4x and point5/6. Any other
     * group changes nothing but still rewrites the file.
     */
    public void setPoints(int group, String value1, String value2) {
        if (group == 1) {
            point1 = value1;
            point2 = value2;
        }
        if (group == 2) {
            point3 = value1;
            point4 = value2;
        }
        if (group == 3) {
            point3x = value1;
            point4x = value2;
        }
        if (group == 4) {
            point5 = value1;
            point6 = value2;
        }
        save();
    }

    public void setShowDigitalClock(String value) {
        // Stored as given and saved at once. getShowDigitalClock returns it unchanged.
        showDigitalClock = value;

        save();
    }

    /**
     * Each group copies only the parameters listed in its branch, and the others are ignored. For
     * example, group 1 ignores autoscroll, gbelajar, fontsize and randomex. An i outside 1 to 6
     * changes nothing but still saves.
     */
    public void setSettingGroup(int i, String speed, String uppercase, String random, String autoscroll, String phonics, String point1, String point2, String gbelajar, String fontsize, String randomex) {

        if (i == 1) {
            speed1 = speed;
            upperCase1 = uppercase;
            random1 = random;
            phonics1 = phonics;
            this.point1 = point1;
            this.point2 = point2;
        }
        if (i == 2) {
            speed2 = speed;
            upperCase2 = uppercase;
            phonics2 = phonics;
            point3 = point1;
            point4 = point2;
            groupBelajar2 = gbelajar;
        }
        if (i == 3) {
            speed2x = speed;
            upperCase2x = uppercase;
            phonics2x = phonics;
            point3x = point1;
            point4x = point2;
            groupBelajar3 = gbelajar;
            randomExample = randomex;
        }
        if (i == 4) {
            speed3 = speed;
            upperCase3 = uppercase;
            autoScroll = autoscroll;
            point5 = point1;
            point6 = point2;
            groupBelajar4 = gbelajar;
            fontSize = fontsize;
        }
        if (i == 5) {
            speedEn = speed;
            upperCaseEn = uppercase;
            randomEn = random;
            phonicsEn = phonics;
            pointEn1 = point1;
            pointEn2 = point2;
        }
        if (i == 6) {
            speedNumber = speed;
            maxNumber = phonics;
            randomNumber = random;
            phonicsNumber = phonics;
            pointNumber1 = point1;
            pointNumber2 = point2;
        }

        save();
    }

    public void setBonusScores(int group, String value1, String value2) {
        if (group == 1) {
            // The bonus list is replaced as a whole, so countBonus afterwards counts the entries
            // in value1.
            bonus1 = value1;
            scores1 = value2;
        }
        if (group == 2) {
            bonus2 = value1;
            scores2 = value2;
        }

        save();
    }

    public void update() {
        // Parses the stored count and stores it incremented, so "4" becomes "5". It does not save,
        // so the new count stays in memory until the next save. Integer.parseInt throws
        // NumberFormatException if appOpened is not a decimal integer, for example an empty value
        // read from the file.
        clickCount = Integer.parseInt(appOpened);
        appOpened = String.valueOf(++clickCount);
    }

    public void setAccent(String prefValue) {
        if (prefValue == null) return;
        // Passes a tag and the received value to i_2.a.c before mapping it.
        i_2.a.c("IAB", "setLANG: " + prefValue);
        // Only "pt_PT" (case-insensitive) gives "1". "pt_BR" and every other value give "0". A
        // null value returns early without saving.
        if (!prefValue.equalsIgnoreCase("pt_BR")) {
            if (prefValue.equalsIgnoreCase("pt_PT")) {
                lang = "1";
            } else {
                lang = "0";
            }
        } else {
            lang = "0";
        }

        save();
    }

    public void setRated(int prefValue) {
        // The int is stored as its decimal string and saved at once.
        rate = String.valueOf(prefValue);

        save();
    }

    public void setOnScreenFlag(String value) {
        // The value takes effect in reset, where "1" selects full points and the longer bonus
        // lists.
        showConsole = value;

        save();
    }

    public void setLanguageMode(String prefValue) {
        if (prefValue == null) return;
        // Only "0" (case-insensitive comparison) keeps "0", and any other non-null value gives
        // "1". A null value returns early without saving.
        if (prefValue.equalsIgnoreCase("0")) {
            uiLanguage = "0";
        } else {
            uiLanguage = "1";
        }

        save();
    }

    public void saveAudioSettings(String zooName, String point1, String point2, String point3, String point4, String point3x, String point4x, String point5, String point6, String beachSound, String bonus1, String bonus2, String animal1, String animal2, String swan1, String swan2, String kiteFish1, String kiteFish2, String crab) {
        // A null name falls back to the default. The point values and the sound flag are copied as
        // given, so a null one is later saved as "null".
        this.zooName = zooName == null ? "PEDRO" : zooName;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.point4 = point4;
        this.point3x = point3x;
        this.point4x = point4x;
        this.point5 = point5;
        this.point6 = point6;
        zooBackSound = beachSound;
        // Passing "0" clears a bonus list. Any other bonus argument leaves the current list
        // unchanged and is never stored. The argument must not be null, because equalsIgnoreCase
        // is called on it.
        if (bonus1.equalsIgnoreCase("0")) {
            this.bonus1 = "0";
        }
        if (bonus2.equalsIgnoreCase("0")) {
            this.bonus2 = "0";
        }
        // "-1" means keep the current value for each animal field. These arguments must also be
        // non-null.
        if (!animal1.equalsIgnoreCase("-1")) {
            this.animal1 = animal1;
        }
        if (!animal2.equalsIgnoreCase("-1")) {
            this.animal2 = animal2;
        }
        if (!swan1.equalsIgnoreCase("-1")) {
            this.swan1 = swan1;
        }
        if (!swan2.equalsIgnoreCase("-1")) {
            this.swan2 = swan2;
        }
        if (!kiteFish1.equalsIgnoreCase("-1")) {
            this.kiteFish1 = kiteFish1;
        }
        if (!kiteFish2.equalsIgnoreCase("-1")) {
            this.kiteFish2 = kiteFish2;
        }
        if (!crab.equalsIgnoreCase("-1")) {
            this.crab = crab;
        }

        // Everything set above is written in one save.
        save();
    }
}
