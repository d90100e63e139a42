package ixdaVan;

/** This data structure is used to store all the details
*	of each column in the ASCII table
*		 
*/


public class ColInfo {
		//Array containing the details of all the columns
	private SingleColInfo[] _allCols;
		//Number of columns in the ASCII table
	private int _noOfCols;
	
		//Sets the number of columns
	public void setNoOfCols(int noOfCols){
		_noOfCols = noOfCols;
	}
		//return the number of columns
	public int getNoOfCols(){
		return _noOfCols;
	}
		//Set the array containing information about all the columns 
	public void setCols(SingleColInfo[] allCols){
		// The array is kept by reference, not copied, and nothing keeps it in step with the column
		// count set above.
		_allCols = allCols;
	}
		//Return the array containing information about all the columns
	public SingleColInfo[] getCols(){
		return _allCols; 
	}
}
