package Test;

import Engine.Logger;

import Interface.GobbletPart1;

public interface Part1Tester {
	
	/**
	 * These must match the dimensions of the players under test; larger values make the testers
	 * index past the players' arrays.
	 */
	public static int MAX_PIECE_SIZE = 4;

	public static int NUM_PLAYERS = 2;

	public static int NUM_PLAYER_STACKS = 3;

	public static int BOARD_DIM = 4;
	
	
	// -----------------------------------------------------------
	/* Runs the game state info getXXX( ) checks for GobbletPart1.
	 */
	void doTests( Logger logger, GobbletPart1 player, GobbletPart1 correctAnswers );
} // end Part1Tester
