package ixdaVan;

/*This is the class that is used to hold all the details of the table
*which is to be put in the metadata portion of the VOTable
*/
public class MetadataTable{

	//No of fields in the table
	private int _noOfFields;
	
	//All table rows
	private MetadataTableRow[] _allRow; 

	
	//Function which is used to set the number of fields in the table
	public void setNoOfFields(int noOfFields){
		// This count is stored on its own and is never checked against the length of the rows
		// array.
		_noOfFields = noOfFields;
	}
	
	//Function is used to set the array of table rows 
	public void setRows(MetadataTableRow[] allRow){
		_allRow = allRow;
	}
	
	//Function which returns the number of fields in the table
	public int getNoOfFields(){
		return _noOfFields;
	}
	
	//Function which returns all the table rows
	public MetadataTableRow[] getRows(){
		// Returns the stored array itself, so changes made by callers show here.
		return _allRow;
	}
}
