/* Stand-in for the game's native library megjb: empty, built into libmegjb.so. */
