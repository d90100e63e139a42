package ixdaVan;

import nom.tam.fits.BasicHDU;

/**
 * This class is used to hold all the information about 
 * the HDUs contained in a fits file.
 */
class HduInfo
{
	/** Array containing the HDUs
	 */
	BasicHDU[] allHDU;
	
	/** Array containing status whether the allHDU array is a
	*	ASCII or Binary table
	*/
	int[] asciiBin; 
	
	/** extNum is created so that the data corresponding to
	*	the ith extension is stored in the (extNum[i-1])th
	*	element of allHDU.
	*/
	int[] extNum;
	
	/** Array containing the information of each columns in allHDU
	 */
	char[][] colInfo;
}
