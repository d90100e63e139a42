package ixdaVan;

/*This is the class which is used to hold all the possible 
*rows in a table. In other words it is used to hold the 
*data which is to be written in the data portion of the VOTable.
*/

public class TableData{

	//Number of rows in the table
	private int _noOfRows;
	
	//Array of rows of the table
	private TableDataRow[] _allRow;
	
	//Function which sets the number of rows in the table
	public void setNoOfRows(int noOfRows){
		// Kept apart from the row array, and nothing checks that it matches the array length.
		_noOfRows = noOfRows;
	}
	
	//Function which sets the array of the table
	//data rows
	public void setTableData(TableDataRow[] allRow){
		_allRow = allRow;
	}
	
	//Function which returns the number of rows
	public int getNoOfRows(){
		return _noOfRows;
	}
	
	//Function which returns the table rows
	public TableDataRow[] getTableData(){
		// Returns the stored array itself, not a copy.
		return _allRow;
	}
}
