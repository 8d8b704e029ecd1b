package Test;

import Engine.Logger;

import Interface.GobbletPart1;

import utilities.Range;

/* This is a unit test for all basic getXXX( ) methods from the
 * GobbletPart1 interface that deliver State info.
 */

public class P1T_002 implements Part1Tester {
	
	//                          Any Discrepancy found for the current section of tests?
	private boolean sectionErrors;
	
	// -----------------------------------------------------------
	@Override
	public void doTests( Logger logger, 
						GobbletPart1 player, 
						GobbletPart1 correctAnswers ) {
		
		logger.writeMsg ( "P1T_002", "doTest called.");
		
		
		// -------------------------------------------------------------
		sectionErrors = false;
		// The player under test is expected to have been set up with ID 1.
		check( logger, "getID()", player.getID(), 1); 
		if ( ! sectionErrors)
			logger.write(" No problems w/player ID." );
		
		
		// -------------------------------------------------------------
		sectionErrors = false;
		// Ids run from 1 to match the 1-based getTopSizeOnStack contract: (1,1) through (2,3), six
		// calls in all.
		for (int player_num: new Range(1,NUM_PLAYERS+1) ) { // player_num...
			
			for(int stack_num: new Range(1,NUM_PLAYER_STACKS+1) ) { // stack pos...
	
	
			// Compare the top piece size(value) at (player,stack)
				check( logger, 
					   "getTopSizeOnStack(" + player_num + ',' + stack_num + ')',
					   player.getTopSizeOnStack(player_num,stack_num),
					   correctAnswers.getTopSizeOnStack( player_num, stack_num) );
		
			} // end for (stack_num)
			
		} // end for (player_num)
		
		if ( ! sectionErrors) 
			logger.write(" No problems w/player stacks." );
		
		
		// -------------------------------------------------------------
		sectionErrors = false;
		// Board coordinates are 0-based, 0..BOARD_DIM-1, unlike the player and stack ids above.
		for (int row: new Range(BOARD_DIM) ) {  // rows...
				
			for(int col: new Range (BOARD_DIM) ) { // columns...

			// Compare the top piece ownership at (row,col)
			check( logger,
				   "getTopOwnerOnBoard(" + row + ',' + col + ')',
				   player.getTopOwnerOnBoard(row,col),
				   correctAnswers.getTopOwnerOnBoard( row, col) );
   
        	} // end for (columns)
				
    	} // end for (rows)	
	
		// Okay ownership-wise...
		if ( ! sectionErrors) 
			logger.write(" No problems w/board piece owners." );
	
		
		// -------------------------------------------------------------
		sectionErrors = false;
		for (int row: new Range(BOARD_DIM) ) {  // rows...
			
			for(int col: new Range (BOARD_DIM) ) { // columns...

			// Compare the top piece size at (row,col)
			check( logger,
				   "getTopSizeOnBoard(" + row + ',' + col + ')',
				   player.getTopSizeOnBoard(row,col),
				   correctAnswers.getTopSizeOnBoard( row, col) );
   
        	} // end for (columns)
				
    	} // end for (rows)	
	
		// Okay sizewise on the board too...
		if ( ! sectionErrors) 
			logger.write(" No problems w/board piece sizes." );
    	
		
		// -------------------------------------------------------------
    	// Show the player both its own and the correct overall
        // view of the game state.
		System.out.println("\nPlayer's overall view of game state:");
		// Both dumps print even when every check passes, so the two views can be compared by eye.
		player.dumpGameState();
		System.out.println("\nCorrect game state:");
		correctAnswers.dumpGameState();

   } // end P1T_002/doTests( )
	
	
	
	// -----------------------------------------------------------
 	// Post:    playerValue vs. correctAnswer for labeled method (arguement)
    private void check( Logger  logger,
    					String  label, 
    		            int playerValue, 
    		            int correctValue ) {
    	
    	// Only mismatches are reported, through logger.writeError. sectionErrors stays set until
    	// the next section resets it.
    	if (playerValue != correctValue) {
    		
    		logger.writeError ( "P1T_002", "Discrepancy calling " + label + ": "
					+ "Player's value = " + playerValue + "; " 
					+ "Correct value = " + correctValue + '.');
    		
    		sectionErrors = true;

    	}
    } // end P1T_002/check( )...
    		

} // end class P1T_002
