package ixdaVan;

/*This is the class that is used to hold all the details of 
*each row (which corresponds to one field of the table) 
*/

public class MetadataTableRow{
	//column number of the field
	private int _colNo;

	//column title of the field 
	private String _colName;
	
	//datatype of the field
	private String _dataType;

	//width of the field
	private String _width;

	//precision of the field
	private String _precision;

	//array size of the field
	private String _ArraySize;

	//ucd of the field
	private String _ucd;

	//unit of the field
	private String _unit;	

	//function to set and return column number
	public void setColNo(int colNo){
		// Stays 0 until set, and no range check is made.
		_colNo = colNo;
	}
	public int getColNo(){
		return _colNo;
	}

	//function to set and return column title
	public void setColName(String colName){
		_colName = colName;
	}
	/**
	 * The String getters return null until their setter is called.
	 */
	public String getColName(){
		return _colName;
	}

	//function to set and return datatype
	public void setDataType(String dataType){
		_dataType = dataType;
	}
	public String getDataType(){
		return _dataType;
	}

	//function to set and return width
	public void setWidth(String width){
		// Width, precision and array size are held as text, not numbers, so no range or format is
		// checked here.
		_width = width;
	}
	public String getWidth(){
		return _width;
	}

	//function to set and return precision
	public void setPrecision(String precision){
		_precision = precision;
	}
	public String getPrecision(){
		return _precision;
	}

	//function to set and return Array size
	public void setArraySize(String ArraySize){
		_ArraySize = ArraySize;
	}
	public String getArraySize(){
		return _ArraySize;
	}

	//function to set and return unit
	public void setUnit(String unit){
		_unit = unit;
	}
	public String getUnit(){
		return _unit;
	}

	//function to set and return ucd
	public void setUcd(String ucd){
		_ucd = ucd;
	}
	public String getUcd(){
		return _ucd;
	}
}
