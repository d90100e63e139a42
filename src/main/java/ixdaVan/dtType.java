package ixdaVan;

/** This data structure holds, for one column of the ASCII table,
*	the number of values found of each datatype
*/
class dtType
{
	int charCount;
	int doubleCount;
	int floatCount;
	int longCount;
	int intCount;
	int shortCount;
	int byteCount;
}
