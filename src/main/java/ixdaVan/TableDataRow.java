package ixdaVan;

/*This is the class which is used to hold each row of the table.
*The data in the row is stored in a array with
*each element corresponding to one column 
*/

public class TableDataRow{
		//Number of columns in the row
	private int _noOfCols;
		//array holding the data of all the columns
	private String[] _dataRow;

		//Function which sets the number of columns in the 
		//table and creates an array of it
	public void setNoOfCols(int noOfCols){
		_noOfCols = noOfCols;
		// Replaces the array, so any data set before is lost, and a negative count throws
		// NegativeArraySizeException.
		_dataRow = new String[_noOfCols];
	}
	
		//Function which sets the data of a particular 
		//column in the array
	public void setData(String data, int pos){
		// Throws NullPointerException before setNoOfCols is called, and
		// ArrayIndexOutOfBoundsException when pos is outside 0 to count minus 1.
		_dataRow[pos] = data;
	}
	
		//Function which returns the number of columns in the 
		//table
	public int getNoOfCols(){
		return _noOfCols;
	}	

		//Function which returns the data of a particular 
		//column in the array
	public String getData(int pos){
		return _dataRow[pos];
	}
		//Function which returns the details of 
		//all the columns in the array
	public String[] getData(){
		return _dataRow;
	}
}
