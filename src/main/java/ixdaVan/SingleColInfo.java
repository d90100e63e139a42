package ixdaVan;

/** This data structure is used to store all the details
*	of a particular column in the ASCII table
*	
*/


public class SingleColInfo {
				//Starting position of the column
				//General order of extraction
	private int _startPos;
				//End position of the column
				//General order of extraction
	private int _endPos;
			//Starting position of the column
			//Reverse order
	private int _prevStartPos;
			//End position of the column
			//Reverse order
	private int _prevEndPos;
	
			//Function which sets the start position of the column
	public void setStartPos(int startPos){
		// All four positions default to 0 and are set independently, and nothing checks that the
		// start lies before the end.
		_startPos = startPos;
	}
			//Function which sets the end position of the column
	public void setEndPos(int endPos){
		_endPos = endPos;
	}
			//Function which returns the start position of the column
	public int getStartPos(){
		return _startPos;
	}
			//Function which returns the end position of the column
	public int getEndPos(){
		return _endPos;
	}
			//Function which sets the previous start position of
			//the column
	public void setPrevStartPos(int prevStartPos){
		// The reverse-order positions are stored apart from the forward ones, so setting one pair
		// leaves the other unchanged.
		_prevStartPos  = prevStartPos;
	}
			//Function which sets the previous end position of
			//the column
	public void setPrevEndPos(int prevEndPos){
		_prevEndPos = prevEndPos;
	}
			//Function which returns the starting position of the column
			//when the table is displayed in the reverse order
	public int getPrevStartPos(){
		return _prevStartPos;
	}
			//Function which returns the end position of the column
			//when the table is displayed in the reverse order
	public int getPrevEndPos(){
		return _prevEndPos;
	}
}
