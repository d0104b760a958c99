/*
 * Splits a string at every occurrence of a literal token and replaces literal substrings, with no
 * regular expressions. parseList first asks getParseListSize how many pieces there are, then cuts
 * that many pieces.
 */
package com.talretia.cell.tools;

public class StringHelper {
	
	public static String[] parseList(String strList, String token)
	{

		if (strList == null) return null;
		// Zero means the token does not occur at all; otherwise this is the number of pieces, for
		// example 4 for "a,b,,c" with ",".
		int count = getParseListSize(strList, token);

		String[] temp;
		if (count == 0)
		{
			// Without the token, the whole string comes back as one piece.
			temp = new String[1];
			temp[0] = strList;
		}
		else
		{
			int curpos = 0, nextpos;
			temp = new String[count];
			for (int i = 0; i <count; i++)
			{
				nextpos = strList.indexOf(token, curpos);
				if (nextpos == -1)
				{
					// The last piece runs to the end and may be empty: "a," gives "a" and "".
					temp[i] = strList.substring(curpos);
				}
				else
				{
					temp[i] = strList.substring(curpos,nextpos);
				}
				curpos = nextpos + token.length();
			}

		}
		return temp;
	}
	
	public static int getParseListSize(String strList, String token)
	{
		int count = 0;
		// Starting one token length before 0 makes the first search begin at index 0.
		int curpos = -token.length();
		int nextpos = 0;
		
		if (strList.indexOf(token) == -1)
		{
			return 0;
		}
		else
		{
			while (curpos <= strList.length())
			{
				count++;
				curpos += token.length();

				nextpos = strList.indexOf(token, curpos);
				curpos = nextpos;
				if (curpos == -1) return count;
			}
		}
		return count;
	}  
	
	public static String replace(String strOriginal, String strSearch, String strRep) {

			char[] chrOriginal = strOriginal.toCharArray();
			
			int loc = 0;
			int pos = 0;		
			
			StringBuffer temp = new StringBuffer(strOriginal.length());
			
			loc = strOriginal.indexOf(strSearch, pos);
			
		    while (loc >= 0) {
				

		    	for (int i = pos; i < loc; i++){
		    		temp.append(chrOriginal[i]);
		    	}
				temp.append(strRep);	        

		        // The search resumes after the match, so matches never overlap: "aaa" with "aa"
		        // replaced by "b" gives "ba".
		        pos = loc + strSearch.length();
		        
				loc = strOriginal.indexOf(strSearch, pos);
		    }
		    
		    // Copies the text after the last match.
		    if (pos < chrOriginal.length){
		    	for (int i = pos; i < chrOriginal.length; i++){
		    		temp.append(chrOriginal[i]);
		    	}
		    }
		    
		    return temp.toString();
	}

}
