/*
 * Drives a character face from seven sprite sheets, each cut into a 6 by 4 grid of 24 tiles.
 * animationType, set through setAnimation, picks what update shows: types 0 to 5 sample an a_2
 * sequence at stateTime, type 6 shows the tilesE tile at frameIndex, and type 7 shows the tilesG
 * tile at frameIndex. speak and setFrame only choose frameIndex, so nothing changes on screen
 * until update runs. update must therefore be called each frame to push the chosen tile into
 * display.
 */
package app.actors;

import java.util.Random;

import d1.a_2;
import d1.o_2;
import u0.i_2;
import w1.g_2;
import x1.l_2;
import y1.u0_2;

public class LipSyncActor extends g_2 {
    /** Frame currently displayed */
    private o_2 currentFrame;
    
    /**
     * intensity keeps the last param given to setAnimation. frameIndex indexes tilesE or tilesG,
     * and speak and setFrame keep it within 0 to 23.
     */
    private int intensity = 1, frameIndex = 0, animationType = 0;
    /**
     * lastTime holds a u0_2.b() reading. holdDuration is the amount u0_2.c(lastTime) must exceed
     * before update drops a type 6 mouth back to tile 0.
     */
    private long lastTime = 0, holdDuration = 500000000;
    /**
     * Set by speak and cleared by update once the hold has passed, which happens only under type
     * 6.
     */
    private boolean speaking = false;
    
    private Random random;
    
    /** All relevant character sprite sheets */
    private o_2 sheetA,
                sheetB,
                sheetC,
                sheetD,
                sheetE,
                sheetF,
                sheetG;

    /** Individual frame tiles for each animation group */
    private o_2[] tilesA, 
                  tilesB,
                  tilesC,
                  tilesD,
                  tilesE,
                  tilesF,
                  tilesG;

    /** Animation definitions for frame sequences */
    private a_2<o_2> animA, 
                            animB,
                            animC,
                            animD,
                            animE,
                            animF,
                            animG;

    /** Tracks the animation’s state time */
    private float stateTime;

    /** Rendering component for displaying frames */
    private l_2 display;

    /**
     * data needs at least seven entries. data[0] to data[6] become the seven sheets, and data[0]
     * is also passed to the superclass constructor.
     */
    public LipSyncActor(o_2[] data) {
        super(data[0]);
        
        lastTime = u0_2.b();
        
        random = new Random();

        sheetA = data[0];
        sheetB = data[1];
        sheetC = data[2];
        sheetD = data[3];
        sheetE = data[4];
        sheetF = data[5];
        sheetG = data[6];

        // 6 columns, 4 rows
        o_2[][] splitA = sheetA.o(sheetA.c() / 6, sheetA.b() / 4);
        // Row-major copy: the tile at row r, column c lands at index r * 6 + c, so row 1, column 2
        // becomes index 8. The same copy is repeated for every sheet below.
        tilesA = new o_2[24];
        int indexA = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 6; col++) {
                tilesA[indexA] = splitA[row][col];
                indexA++;
            }
        }
        animA = new a_2<>(0.05f, tilesA);

        // 6 columns, 4 rows
        o_2[][] splitB = sheetB.o(sheetB.c() / 6, sheetB.b() / 4);
        tilesB = new o_2[24];
        int indexB = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 6; col++) {
                tilesB[indexB] = splitB[row][col];
                indexB++;
            }
        }
        animB = new a_2<>(0.03f, tilesB);

        // 6 columns, 4 rows
        o_2[][] splitC = sheetC.o(sheetC.c() / 6, sheetC.b() / 4);
        tilesC = new o_2[24];
        int indexC = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 6; col++) {
                tilesC[indexC] = splitC[row][col];
                indexC++;
            }
        }
        animC = new a_2<>(0.04f, tilesC);

        // 6 columns, 4 rows
        o_2[][] splitD = sheetD.o(sheetD.c() / 6, sheetD.b() / 4);
        tilesD = new o_2[24];
        int indexD = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 6; col++) {
                tilesD[indexD] = splitD[row][col];
                indexD++;
            }
        }
        animD = new a_2<>(0.35f, tilesD);
        // Only animD, animE and animG get a g call with LOOP_RANDOM. The other four sequences get
        // no g call.
        animD.g(a_2.b_2.LOOP_RANDOM);

        // 6 columns, 4 rows, taken from the sixth sheet
        o_2[][] splitE = sheetF.o(sheetF.c() / 6, sheetF.b() / 4);
        tilesE = new o_2[24];
        int indexE = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 6; col++) {
                tilesE[indexE] = splitE[row][col];
                indexE++;
            }
        }
        animE = new a_2<>(0.5f, tilesE);
        animE.g(a_2.b_2.LOOP_RANDOM);

        // 6 columns, 4 rows, taken from the fifth sheet
        o_2[][] splitF = sheetE.o(sheetE.c() / 6, sheetE.b() / 4);
        tilesF = new o_2[24];
        int indexF = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 6; col++) {
                tilesF[indexF] = splitF[row][col];
                indexF++;
            }
        }
        animF = new a_2<>(0.04f, tilesF);
        
        // 6 columns, 4 rows
        o_2[][] splitG = sheetG.o(sheetG.c() / 6, sheetG.b() / 4);
        tilesG = new o_2[24];
        int indexG = 0;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 6; col++) {
                tilesG[indexG] = splitG[row][col];
                indexG++;
            }
        }
        animG = new a_2<>(0.5f, tilesG);
        animG.g(a_2.b_2.LOOP_RANDOM);

        // Initialize timing and bounds
        stateTime = 0f;
        w0(170, 221);

        // Display starting with the first frame of the first animation
        display = new l_2(animA.b(stateTime, true));
        N0(display);
    }

    //map characters to frames
    private int frameForChar(char c, int startNum){
		// Returns startNum plus a per-letter step of 1 to 6, so with startNum 9 the results run
		// from 10 to 15. 'h' returns 22 whatever startNum is. Any unlisted character returns 0,
		// including uppercase letters, 'k', 'q', 'r' and the acute-accented vowels.
		switch (c) {
	        case 'a': case 'â': case 'ä': return startNum + 5;
	        case 'e': case 'ê': case 'ë': return startNum + 4;
	        case 'i':                    return startNum + 4;
	        case 'o': case 'ô': case 'ö': return startNum + 2;
	        case 'u': case 'û': case 'ü': return startNum + 3;
	        case 'm': return startNum + 1;
	        case 'b': case 'p': case 'y': case 'w': return startNum + 4;
	        case 'f': case 'l': case 'n':return startNum + 6;
	        case 's': case 'x': return startNum + 4;
	        case 't': case 'd': case 'g': case 'j': case 'v': case 'z': case 'c': return startNum + 4;
	        case 'h': return 22;
	        default: return 0;      // fallback
		}
    }
    
    /**
     * Accepts only the five plain lowercase vowels and their acute-accented forms. An accented
     * vowel such as 'á' therefore passes here in speak but still gets frame 0 from frameForChar.
     */
    private boolean isVowel(char i){
    	switch(i){
		    case 'á': case 'a':
		    case 'í': case 'i':
		    case 'ú': case 'u':
		    case 'é': case 'e':
		    case 'ó': case 'o':
		    	return true;
		    default:
		    	return false;
    		
    	}
    }
    
    public void setFrame(int index){
    	lastTime = u0_2.b();
    	// Clamps into 0 to tilesG.length - 1: setFrame(30) gives 23 and setFrame(-2) gives 0.
    	// lastTime restarts, but speaking is not set here.
    	index = index > tilesG.length - 1 ? tilesG.length - 1:index;
    	frameIndex = index < 0 ? 0:index;
    }
    
    //simplified mouth shapes for different phoneme groups
    public void speak(String ph, boolean isPlural){    	
    	System.out.println(ph);
    	// speaking arms the type 6 hold, and lastTime restarts its clock.
    	speaking = true;
    	lastTime = u0_2.b();
    	
    	// offset is 9 for plural and 0 otherwise; each branch below reassigns that same value.
    	// holdDuration is 1500000000 only when ph equals "h" ignoring case, so "hh" gets
    	// 500000000.
    	int offset = isPlural ? 9:0;
    	
    	char l;
    	//hold for more time on 'h'
    	holdDuration = ph.equalsIgnoreCase("h") ? 1500000000:500000000;//1500ms for h, 500 for others

    	// Picks one letter. "ch", "hh" and "conn" map to 'c', 'a' and 'o'. Any other ph uses its
    	// last letter if isVowel accepts it, otherwise its second-to-last letter, otherwise its
    	// only letter. An empty ph makes charAt(-1) throw.
    	if(ph.equalsIgnoreCase("ch")){
    		l = 'c';
    		offset = isPlural ? 9:0;
    	}else if(ph.equalsIgnoreCase("hh")){
    		//double ha ha!
    		l = 'a';
    		offset = isPlural ? 9:0;
    	}else if(ph.equalsIgnoreCase("conn")){
    		//oonn
    		l = 'o';
    		offset =  isPlural ? 9:0;
    	}else{
    		if(isVowel(ph.toLowerCase().charAt(ph.length() - 1))){//is vowel
        		offset = isPlural ? 9:0;
        		l = ph.toLowerCase().charAt(ph.length() - 1);
        	}else if(ph.length() > 1){
        		l = ph.toLowerCase().charAt(ph.length() - 2);
        		offset =  isPlural ? 9:0;
        	}else{
        		l = ph.toLowerCase().charAt(ph.length() - 1);
        		offset = isPlural ? 9:0;
        	}
    	}
    	
        // speak("ba", false) takes 'a' and gives 5. speak("st", true) takes 's' and gives 9 + 4 =
        // 13. speak("h", true) gives 22 and the longer hold.
        frameIndex = frameForChar(l, offset);
    	
    	if(frameIndex >= tilesE.length){
    		frameIndex = 0;
    	}
    }
    
    public int getAnimationType(){
    	return animationType;
    }
    
    /** Switches the animation by type */
    public void setAnimation(int type, int param) {
    	// stateTime goes back to 0, so the chosen sequence restarts from its beginning.
    	// animationType changes even for a type with no case below, such as 5, which then plays
    	// animA with whatever e value animA last received.
    	animationType = type;
        stateTime = 0f;
        intensity = param;
        switch (type) {
            case 0:
            	// Only type 0 resets holdDuration, which undoes the longer hold that an earlier
            	// speak("h") set.
            	holdDuration = 500000000;//500ms
            
            	// For every type, params 0, 1 and 2 choose one of three e values and any other
            	// param takes the default case. The default equals the param 1 value everywhere
            	// except type 1, whose default of 0.3 matches none of its three values.
            	switch(param){
	            	case 0:
	            		animA.e(0.1f);
	            	break;
	               	case 1:
	               		animA.e(0.05f);
	            	break;
	               	case 2:
	               		animA.e(0.01f);
	               	break;
	               	default:
	               		animA.e(0.05f);  
                }
                break;
            case 1:
            	switch(param){
	            	case 0:
	            		animB.e(0.01f);
	            	break;
	               	case 1:
	               		animB.e(0.03f);
	            	break;
	               	case 2:
	               		animB.e(0.05f);
	               	break;
	               	default:
	               		animB.e(0.3f);
                }
                break;
            case 2:
            	switch(param){
	            	case 0:
	            		animC.e(0.01f);
	            	break;
	               	case 1:
	               		animC.e(0.04f);
	            	break;
	               	case 2:
	               		animC.e(0.09f);
	               	break;
	               	default:
	               		animC.e(0.04f);
                }
                break;
            case 3:
            	switch(param){
	            	case 0:
	            		animD.e(0.55f);
	            	break;
	            	case 1:
	            		animD.e(0.35f);
	            	break;
	               	case 2:
	               		animD.e(0.15f);
	               	break;
	               	default:
	               		animD.e(0.35f);
                }
                break;
            case 6:
            	switch(param){
	            	case 0:
	            		animE.e(0.9f);
	            	break;
	            	case 1:
	            		animE.e(0.5f);
	            	break;
	               	case 2:
	               		animE.e(0.7f);
	               	break;
	               	default:
	               		animE.e(0.5f);
                }
                break;
            case 4:
            	switch(param){
	            	case 0:
	            		animF.e(0.01f);
	            	break;
	            	case 1:
	            		animF.e(0.04f);
	            	break;
	               	case 2:
	               		animF.e(0.09f);
	               	break;
	               	default:
	               		animF.e(0.04f);
                }
                break;
            case 7:
            	switch(param){
	               	case 0:
	               		animG.e(0.01f);
	            	break;
	            	case 1:
	            		animG.e(0.04f);
	            	break;
	               	case 2:
	               		animG.e(0.09f);
	               	break;
	               	default:
	               		animG.e(0.04f);
                }
                break;
        }
    }

    
    /** Updates state and redraws the animation frame */
    public void update() {
    	// Under type 6 stateTime does not advance, and this branch only ends a hold. When speaking
    	// is true and u0_2.c(lastTime) exceeds holdDuration, the face returns to tile 0 and
    	// lastTime restarts.
    	if(animationType == 6){
    		//hold if speech was initiated recently
    		//speaking is cleared once the hold time has passed
    		if(animationType == 6 && speaking){
    			if(u0_2.c(lastTime) > holdDuration){
    				frameIndex = 0;//reset to normal expression
    				lastTime = u0_2.b();
    				speaking = false;
    			}
    		}else{
    			if(animationType == 7){
    				stateTime += i_2.b.g();
    			}
    		}
    	}else{
    		// Every other type, 7 included, adds i_2.b.g() to stateTime, which the sequence cases
    		// below sample.
    		stateTime += i_2.b.g();
    	}

    	//update animation
    	o_2 frame;
        switch (animationType) {
            case 6: 
            		// Reads tilesE at frameIndex directly, so the tile chosen by speak stays on
            		// screen until the hold ends.
            		frame = tilesE[frameIndex];
            	
            break;
            case 0:
            case 5:
            	frame = animA.b(stateTime, true);	
            break;
            case 1: 
                frame = animB.b(stateTime, true);
            break;
            case 2:
                frame = animC.b(stateTime, true);
            break;
            case 3:
                frame = animD.b(stateTime, true);
            break;
            case 4:
            	frame = animF.b(stateTime, true);
            break;
            case 7:
            	frame = tilesG[frameIndex];
            break;
            // A type outside 0 to 7 has no case here, so display keeps its last frame.
            default: return;
        }

        currentFrame = frame;
        display.r(frame);
        N0(display);
    }

    // The lesson screens call the two members above under these names.

    public void playAnimation(int type, int param) {
        setAnimation(type, param);
    }

    /**
     * say and setMouth are the same call: both forward unchanged to speak.
     */
    public void say(String ph, boolean isPlural) {
        speak(ph, isPlural);
    }

    public void setMouth(String ph, boolean isPlural) {
        speak(ph, isPlural);
    }

    /** The word maker's mascot stops talking when its screen hides: back to the idle face. */
    public void stopSpeaking() {
        // Type 0 with param 1 gives animA the e value 0.05 and restores the short holdDuration.
        // speaking is left unchanged, and update reads it only under type 6.
        setAnimation(0, 1);
    }
}
