/*
 * Satisfies Part1Tester with a doTests that only logs one message and compares no game state.
 */
package Test;

import Engine.Logger;

import Interface.GobbletPart1;

public class P1T_001 implements Part1Tester{

	@Override
	public void doTests( Logger logger, 
						GobbletPart1 player, 
						GobbletPart1 correctAnswers ) {
		
		logger.writeMsg ( "P1T_001", "doTest called.");
	
	} // end P1T_001/doTest

} // end class P1T_001
