package Players.EasyPlayer;

import Engine.Logger;

import Interface.Coordinate;
import Interface.GobbletPart1;
import Interface.PlayerModule;
import Interface.PlayerMove;

import java.util.ArrayList;
import java.util.List;

import utilities.Range;

/**
 *                             
 *  Sample player AI.  A very simple "easy" player: make the first legal move found. 
 */

public class EasyPlayer implements PlayerModule, GobbletPart1 {
	
    //     Post: Sets up all the inner workings of this player so it's ready to play
    //           a game.
    @Override
    public void        init(Logger log, int idParam) {
    	
    	logger = log;
    	
    	// myID is 1-based; move() and lastMove() index stashes with myID - 1, so an id of 0 would
    	// index slot -1.
    	myID = idParam;
    	
		// Two players, each having three stacks of pieces sized 1-4.  Pile up	
		// a new unplayed[][] stacks for trying to find possible moves.
    	unplayed = new Stack[NUM_PLAYERS][NUM_PLAYER_STACKS];
    	
    	for (int player : new Range(NUM_PLAYERS) ) 
    		for (int stackID : new Range(NUM_PLAYER_STACKS) ) {
    			
    			
    			unplayed[player][stackID] = new Stack();

    			
    			// Each stack is filled smallest first, and push puts each piece on top, so size
    			// MAX_PIECE_SIZE ends on top and is played first.
    			for (int size : new Range (1,MAX_PIECE_SIZE+1) ){
    				// Owners are 1-based: array slot 0 holds pieces owned by player 1.
    				unplayed[player][stackID].push( new Piece(size,player+1) );

    			}
    		
    		} // for (each stackID), for (each player)
	
		// Set up the 4x4 game board, as a parallel array to the player stacks.
    	board = new Stack[BOARD_DIM][BOARD_DIM];
    	
    	for (int row : new Range(BOARD_DIM) ) {
    		for (int col : new Range(BOARD_DIM) ) {
    			
    			board[row][col] = new Stack();
    		}
			
		} 
    	
    } // EasyPlayer.init()
    

    
    // ----------------------------------------------
    // Post: We're notified that the player 
    //       has just executed a move represented by lastMoveParam.
    @Override
    public void        lastMove (PlayerMove lastMoveParam) {
    	
    	logger.writeMsg (MY_TAG,  "PlayerMove(" 
    			+ lastMoveParam.getPlayerId() + ','
    			+ lastMoveParam.getStack()    + ','
    			+ lastMoveParam.getSize()     + ','
    			+ lastMoveParam.getStartRow() + ','
    			+ lastMoveParam.getStartCol() + ','
    			+ lastMoveParam.getEndRow()   + ','
    			+ lastMoveParam.getEndCol()   + ')' );
    			
    			
    			
    	// Stack 0 marks a move of a piece already on the board. Stash stacks are numbered from 1,
    	// so stackID - 1 indexes unplayed.
    	int stackID   = lastMoveParam.getStack(),
    	    playerID  = lastMoveParam.getPlayerId();
    	
    	if (stackID == 0) { // pull from board
    		
    		// Move that piece from the start board position to the end position, ensuring
    		// the info in PlayerMove and Piece objects agree.
    		Piece srcPiece = board[lastMoveParam.getStartRow()]
    		                 [lastMoveParam.getStartCol()].top();
    		// Assertions run only with -ea; without it a mismatched move is applied unchecked.
    		assert (srcPiece.size  == lastMoveParam.getSize() && 
    				srcPiece.owner == lastMoveParam.getPlayerId());
    		
    		board   [lastMoveParam.getStartRow()]
    		         [lastMoveParam.getStartCol() ].pop();
			
    		board   [lastMoveParam.getEndRow()]
    				 [lastMoveParam.getEndCol() ].push(srcPiece);
    					
	     
    	} else { // pull from stash

    		// Move that piece from this player's stash stack to the board, ensuring
    		// that the info in PlayerMove and Piece objects agree.
    		Piece srcPiece = unplayed[playerID-1][stackID - 1].top();
    		assert (srcPiece.size == lastMoveParam.getSize() && srcPiece.owner == lastMoveParam.getPlayerId());
    		
    		unplayed[playerID-1][stackID - 1].pop();
			
    		board[lastMoveParam.getEndRow()][lastMoveParam.getEndCol()].push(srcPiece);		
    	}

    } // EasyPlayer.lastMove()


    
    // ----------------------------------------------
    @Override
	public void playerInvalidated (int idParam)	{  
		logger.writeMsg (MY_TAG,  "PLAYER " + idParam + " IS OUT!");
	} // EasyPlayer.playerInvalidated()


    
    // ----------------------------------------------
    // Never decides to forfeit.
    // Strategy: Just run through every possible move, and
    // pick the first one that works.
    @Override
    public PlayerMove move() {

    	logger.writeMsg (MY_TAG, "Entering move( )");
    	
    	
        // ---------------------------------------------------------
        // Check the stash stacks first.
    	
    	logger.writeMsg (MY_TAG, "Trying from a stash.");
    	
    	// Stash stacks are tried before board pieces. stackID is 0-based here, while PlayerMove
    	// takes it 1-based (stackID + 1).
    	for (int stackID : new Range(NUM_PLAYER_STACKS) ) {
    		
    		logger.writeMsg (MY_TAG, "stash stack " + stackID);
			
    		Stack pStack = unplayed[myID - 1][stackID];
    		
    		// The body runs at most once. It exits on an empty stack or after one scan of the
    		// board, so an unplayable top passes on to the next stack.
    		for (;;) {
    			if ( pStack.isEmpty() )
    				break;	
	    		
	    		Piece stackTop = pStack.top();

	    		for (int targetRow : new Range(BOARD_DIM)) {
				
	    			for (int targetCol : new Range(BOARD_DIM)) {
						
	    				// checkEnemies is true: a stash piece may cover a board piece only when
	    				// the target lines up with three enemy tops.
	    				if ( legalPush( new Coordinate(targetRow, targetCol), true, stackTop ) ) {
	    					logger.writeMsg (MY_TAG, targetRow + "," + targetCol + " from " + stackID);	    					
	    					// (-1,-1) is the start for a stash move, since the piece has no board
	    					// square yet.
	    					return (new PlayerMove (myID, stackID + 1, stackTop.size, new Coordinate(-1,-1), new Coordinate(targetRow,targetCol)));
	    				}
	    			} // for (all columns)
				
	    		} // for (all rows for the trial board position)
    		
	    		break;
    		} // for (the non-empty stashed stack at this stack position)
    	} // for (all the stack positions)
		
    	
        // ---------------------------------------------------------
        // Check the board positions next.  NOTE:  Any kind of end of
    	// game checks will have to be peformed by the game engine
    	// and not by this client.
    	
    	logger.writeMsg (MY_TAG, "Trying from the board.");
    	
    	for (int row : new Range(BOARD_DIM)) {
			
    		for (int col : new Range(BOARD_DIM)) {
				
    			// Only squares topped by this player can be moved from; an own piece buried under
    			// an enemy piece is skipped.
    			if (board[row][col].isEmpty() || board[row][col].top().owner != myID) 
    				continue;
    			
    			logger.writeMsg (MY_TAG, "board stack " + row + ',' + col);
    			
    			Piece stackTop = board[row][col].top();
				
    			// Review every possible 'to' row,col
	    		for (int targetRow : new Range(BOARD_DIM)) {
	    	    
	    			for (int targetCol : new Range(BOARD_DIM)) {
						
	    				if (targetRow == row && targetCol == col) // ignore original 'from'
	    					continue;
	    				
	    				// Board moves skip the three-enemies rule and only need an empty target or
	    				// a smaller top piece there.
	    				if ( legalPush( new Coordinate(targetRow, targetCol), false, stackTop ) ) {
	    					logger.writeMsg (MY_TAG, targetRow + "," + targetCol + " from " + row + ',' + col);	
	    					return (new PlayerMove (myID, 0, stackTop.size, new Coordinate(row,col), new Coordinate(targetRow,targetCol)));
	    				}
	    			} // for (all columns
				
	    		} // for (all rows for the trial board position)
    		
    		} // for (all columns of the board)
    	} // for (all rows of the board)
		
		logger.writeMsg (MY_TAG, "BIG PROBLEM: I could not find a move!");
		// Reached only when no stash top and no own board top has a legal target; stack and size
		// are -1 here.
		return (new PlayerMove (myID, -1, -1, new Coordinate(-1,-1), new Coordinate(1,1)));
    } // EasyPlayer.move( )
		
    
    // ----------------------------------------------
    // Post: Returns the PlayerModule’s ID, a positive number.
    @Override
    public int  getID() {
    	
    	return myID;
    } 

    
    
    // ----------------------------------------------
	//Post: Returns the size of the top piece at coordinates (row,col)
	//      on the game board or -1 if there are no pieces there.
    @Override
    public int getTopSizeOnBoard(int row, int col) {
    	
    	// row and col are 0-based and not range checked; values outside 0..BOARD_DIM-1 throw
    	// ArrayIndexOutOfBoundsException.
    	Stack pStack = board[row][col];
    	if ( pStack.isEmpty() )
    		return (-1);
    	
    	return ( pStack.top().size );
    
    } // EasyPlayer.getTopSizeOnBoard( )... 

    
    
    // ----------------------------------------------
	// Post: Returns the owner for the piece on board at the given position.
	//		 The owner is identified by a positive id starting at 1..
	//       Returns -1 if there are no pieces at that position.	
    @Override
    public int getTopOwnerOnBoard(int row, int col) {
    	
    	Stack pStack = board[row][col];
    	if ( pStack.isEmpty() )
    		return (-1);
    	
    	return ( pStack.top().owner );
    	
    } // EasyPlayer.getTopOwnerOnBoard( )... 

 

    // ----------------------------------------------
    // Post: Returns the top piece size on stack of specified player/stack.
    //       The player is identified by a positive id starting at 1 and
    //       the stack by a positive number in the range [1..NUM_PLAYER_STACKS].
    //       Returns -1 if the stack is empty.
    @Override
    public int getTopSizeOnStack(int playerId, int stackId) {
    	
    	// Both ids are 1-based, so (1,1) reads unplayed[0][0].
    	Stack pStack = unplayed[playerId-1][stackId-1];
    	if ( pStack.isEmpty() )
    		return (-1);
    	
    	return ( pStack.top().size );
    	
    } // EasyPlayer.getTopSizeOnStack( )... 


    // ----------------------------------------------
    // Prints the board, with each player's stash tops beside it.
    @Override
    public void dumpGameState() {
		
		System.out.println( );
		
		for (int row : new Range(BOARD_DIM) ) {

			for(int col : new Range (BOARD_DIM) ) {

    			Stack pStack = board[row][col];
    			
    			if ( pStack.isEmpty() )
    				System.out.print (" [] ");  
    			else
        			System.out.print (pStack.top().size + "(" + pStack.top().owner + ')' );
    			System.out.print (' ');
   
    		} // for (all columns of the master board)
			
		
        	// Output player1's stash tops beside row 0 and
			// player2's stash tops beside row 2.
			if (row % 2 == 0) {	
				
				System.out.print ("  ");
				for (int stackID : new Range(NUM_PLAYER_STACKS) ) {
					
	    			// Row 0 shows unplayed[0] (player 1) and row 2 shows unplayed[1] (player 2).
	    			// This holds only while NUM_PLAYERS is 2; a larger BOARD_DIM would make row 4
	    			// index unplayed[2].
	    			Stack pStack = unplayed[row/2][stackID];
					if ( pStack.isEmpty() )
						System.out.print ('_');
					else
						System.out.print (pStack.top().size);  

					System.out.print (' ');
        		
        		} // for (all stack positions)
			
        	}  // if (even row)
			
			System.out.println();
		
		} // for (all rows of the board)
		
		System.out.println();
		
	} // EasyPlayer.dumpGameState( )... 
	
	
	
	
    // ---------------------------------------------
    // Internal local inner class
	private static class Piece
	{
		public int size; // [1..MAX_PIECE_SIZE]
		public int owner; // [1..numPlayers]
		
		public Piece(int sizeParam, int ownerParam)
		{
			size  = sizeParam;
			owner = ownerParam;
		} // end constructor
	} // end class Piece
	
	// Stack of pieces; the top is kept at index 0.
	private static class Stack {
		private List<Piece> pieces = new ArrayList<Piece>(MAX_PIECE_SIZE);
		private int top;	
		
		public Stack () {
			top = -1;
		}
		
		public boolean isEmpty() {
			// Emptiness rests on the list. top starts at -1 and each push lowers it, so top >= 0
			// holds only after more pops than pushes.
			return ! (top >= 0 || size() != 0);
		}
		
		public int size() {
			return pieces.size();
		}
		
		public Piece top() {
			// Without -ea an empty stack throws IndexOutOfBoundsException from get(0) instead.
			assert(!isEmpty());
			return pieces.get(0);
		}
		
		public void pop() {
			assert(!isEmpty());
			top++; 
			pieces.remove(0);
		}
		
		public void push(Piece piece) {
			
			top--;
			pieces.add(0, piece);
		}
	} // end class Stack
	
	
	// ----------------------------------------
	// <<< Instance fields >>>
    //                                The logger for this game engine.
    Logger logger;
    
    //                                Module ID--a positive number
    //                                for this PlayerModule.
    int myID;

    
    /**
     * These static fields are not final and they size the arrays in init(). Changing them after
     * init() leaves the arrays at the old size.
     */
    public static int MAX_PIECE_SIZE  =  4;
    
    public static int NUM_PLAYER_STACKS  = 3;
    
    private Stack[][] unplayed;
	// unplayed[0..NUM_PLAYERS-1][0..NUM_PLAYER_STACKS-1]    
    //          holds all the individual value-to-owner mappings for
    //          all the unplayed pieces, one Stack for each player's stack.
	            
	public static int NUM_PLAYERS  =  2;

	public static int BOARD_DIM = 4;
	
	private Stack[][] board;
	// board[0..BOARD_DIM-1][0..BOARD_DIM-1] holds all the individual value-to-owner
	// mappings for all the pieces sitting on the board. 

	private static final String MY_TAG        = "-+-+-+-+-Easy";    // ID tag for all prints from this class.
    
	
	
	// ----------------------------------------------
	// Post: Returns true if {@code row} and {@code col} are in bounds
	private boolean inBounds(int row, int col) {
		
		return row < BOARD_DIM && row >= 0  &&  col  < BOARD_DIM  &&  col  >= 0;
	} // EasyPlayer.inBounds( )...
	
	
	
	// ----------------------------------------------
	/* Post: Returns true if there is an enemy piece at {@code row,col}
	 */
	private boolean enemyPosition(int row, int col) {
		
		// Empty squares and squares topped by this player never count. Out-of-bounds squares
		// return false before the board is read.
		return inBounds(row,col) && ! board[row][col].isEmpty() && board[row][col].top().owner != myID;
	
	} // EasyPlayer.enemyPosition( )...
	
	
	
	// ----------------------------------------------
	/* Post: Returns true given {@code enemyCount} is three (and
	 *  fails an assertion if enemy count is not in the range [0..3]).
	 * 
	 */
	private boolean checkEnemyCount(int enemyCount) {
		
		// Exactly three counts. Four enemies on a line hit the default case: the assertion fails
		// with -ea, and false is returned without it.
		switch(enemyCount) {
		case 0:
		case 1:
		case 2:
			break;
		case 3:
			return true;
		default:
			assert(false): "Impossible enemy count!";
		}

		return false;
	} // EasyPlayer.checkEnemyCount( )...
	
	

	// ----------------------------------------------
	/* Post: Returns true if the (@code coordinate} is in a row, column, diagonal, or
	 *       antidiagonal line with three enemy pieces.
	 * 
	 */
	private boolean inLineWith3Enemies( Coordinate coordinate) {
		
    	int row    = coordinate.getRow(),
    		col    = coordinate.getCol();
    	
    	int enemyCount = 0;
    	
		//  Check across the row for all three enemies
		for (int i: new Range (BOARD_DIM) )
			if (enemyPosition(row,i) )
				enemyCount++;
				    	
		// The target square itself is counted when its top is an enemy piece, so covering one of
		// three enemies in a line qualifies.
		if (checkEnemyCount(enemyCount) )
			return true;
		
		
		//  Check down the column for all three enemies
		enemyCount = 0;
		for (int i: new Range( BOARD_DIM) )
			if (enemyPosition(i,col))
				enemyCount++;

		if (checkEnemyCount(enemyCount) )
			return true;
		
		// On a 4x4 board no square lies on both diagonals (row == col and row + col == 3 would
		// need row = 1.5), so else-if misses none. Example: (1,2) gives 1 + 2 = 3, so the
		// anti-diagonal is checked.
		if (row == col) {
			
			//  Check down the diagonal for all three enemies
			enemyCount = 0;
			for (int k: new Range (BOARD_DIM) )
				if (enemyPosition(k,k))
					enemyCount++;
			
			if (checkEnemyCount(enemyCount) )
				return true;

		} else if (row+col == BOARD_DIM-1) {
			
			//  Check down the anti-diagonal for all three enemies
			enemyCount = 0;
			for (int k: new Range( BOARD_DIM) )
				if (enemyPosition(k,BOARD_DIM-1-k))
					enemyCount++;
			
			if (checkEnemyCount(enemyCount) )
				return true;
		} 
		
		return false;
	} // EasyPlayer.inLineWith3Enemies( )...
	
	
    
	// ----------------------------------------------
    // <<< Helper Methods >>>

	/* Post: Returns true if the {@code piece} may be legally pushed onto {@code stack},
     *         depending on {@code checkEnemies}, and false otherwise.
     */
	private boolean legalPush(Coordinate coordinate, boolean checkEnemies, Piece piece) {
    	
    	int row = coordinate.getRow(),
    		col = coordinate.getCol();
    	
    	Stack stack = board[row][col];
    	
        // Verify empty target, or that piece will cover a smaller piece
    	if (stack.isEmpty() )
    		return true;
    	// Equal sizes cannot cover: a size 2 piece may go on a size 1 but not on another size 2.
    	if (piece.size <= stack.top().size)
    		return false;
    	
    	if (! checkEnemies )
    		return true;
    	
        // Verify the pushed piece is aligned in a row, column, or diagonal
        // with 3 enemy pieces.
    	if (inLineWith3Enemies(coordinate) )
    		return true;
 
   		return false;
    } // EasyPlayer.legalPush( )... 
    
} // end class EasyPlayer
