package com.adventnet.agent.utilities.srcgen;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.utilities.sort.Sorter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is common utility module for all the source code generation
 * operations.
 */

public class JavaFileGenUtils
{
    public static String PRODUCT_VERSION = "AdventNet AgentToolkit C Edition Release 5.0 - (Service Pack 1.0)";



    public static final int RONLY = 0xAAAA;	//to indicate only get is applicable

    public static final int WONLY = 0xAAAB;	//to indicate only set is applicable

    public static final int RWRITE = 0xAABA;	//to indicate both Get and Set are applicable

    public static final int RCREATE = 0xAABC;	//to indicate both Get, Set and create(row) are applicable

    public static final int NOACCESS = 0;	// To indicate that it is not accessible.

    public static final int ACCESSFORNOTIFY = 1;	//To indicate that this object is applicable only

    //for notification.

    public static final String version = new String (" Release 5.0.");

    public static final String embDir = new String("agent"); // To refer directory for embading files

    public static final String stubDir = new String("stubs"); // To refer directory of output data files

    public static final int NO_STORAGE = 0;

    public static final int TEXT_FILE = 1;

    public static final int DATABASE = 2;

    public static final int RAM = 4;

    public static final int BY_NAME = 1;

    public static final int BY_SIZE = 2;

    public static final int INCREASING = 1;

    public static final int DECREASING = 2;



    /**
     * Add trailer for the given file and style.
     *
     * @param sb - String to which the trailer is to be appended.
     * @param fileName - Filname of the given file.
     */
    public static void addTrailer(StringBuffer sb, String fileName)
    {

        sb.append("\n/*****************************************************************************\n");

        sb.append(" *\t\t\t\t\t\t End of " + fileName +"\n");

        sb.append(" *****************************************************************************/\n");

    }

    /**
     *  To check whether the given file already exists or not.
     *
     *  @param  filename - Name of the file to be checked.
     */

    public static boolean checkForFileExistence(String filename)
    {

        File f = new File(filename);

        if(f.exists())

            return true;

        else

            return false;

    }

    /**
     * To append the header block of a generated source file, including the date of generation.
     */

    public static void createFileHeader(StringBuffer sb, String fileName, String purpose,
            boolean Id)
    {

        // The "$" and "Id:" are joined at run time. Only the generated text gets the keyword
        // marker.
        if (Id ==true)
        {

            sb.append("/* $" +"Id:");

            sb.append("$ */");

        }

        sb.append("\n/**************************************************************************\n");

        sb.append(" *  File\t: " + fileName + ".\n *\n");

        sb.append(" *  Purpose\t: " + purpose + "\n *\n");

        sb.append(" *  Author\t: AdventNet AgentToolkit (C Edition)" + version +"\n *\n");

        sb.append(" *  Date\t: " + new Date().toString()+"\n *\n");

        sb.append(" *  Docs\t: Yes. \n");

        sb.append(" ***************************************************************************/\n\n");

    }


    /**
     * To append the header block of a generated header file, including the date of generation.
     */

    public static void createFileHeader(StringBuffer sb, String fileName, String purpose, boolean Id,
            String seeAlso)
    {

        if (Id == true)
        {

            sb.append("/* $" +"Id:");

            sb.append("$ */");

        }

        sb.append("\n/**************************************************************************\n");

        sb.append(" *  File\t\t: " + fileName + ".\n *\n");

        sb.append(" *  Purpose\t\t: " + purpose + "\n *\n");

        sb.append(" *  Author\t\t: AdventNet AgentToolkit (C Edition)" + version + "\n *\n");

        sb.append(" *  Date\t\t: " + new Date().toString() + "\n *\n");

        sb.append(" *  See Also\t: " + seeAlso + ".\n *\n");

        sb.append(" *  Docs\t\t: Yes. \n");

        sb.append(" ***************************************************************************/\n");

    }


    /**
     * To get the access type of the node if it is either only Read or only Write or both Read and write or Create.
     *
     * @param index  - To get the index to access its corresponding type.
     */

    public static String getAccessType (int index)
    {
        String accessType = null;


        // Unrecognised codes give "RONLY".
        switch (index)
        {
        case RONLY: accessType = "RONLY";
        break;

        case WONLY: accessType = "RWRITE";
        break;

        case RWRITE: accessType = "RWRITE";
        break;

        case RCREATE: accessType = "RCREATE";
        break;

        case NOACCESS: accessType = "NOACCESS";
        break;

        case ACCESSFORNOTIFY: accessType = "ACCESSFORNOTIFY";
        break;

        default: accessType = "RONLY";
        }

        return accessType;

    }


    /**
     * To get the datatype of the node in string format by getting the syntax from the node and then getting the type and then by
     * switch case the data type string is finalized.
     *  Type		:	C type
     *	2		:	INT32
     * 	4, 64		:	U_CHAR *
     * 	6		:	OID *
     * 	65, 66, 67, 71	:	U_INT32
     *	70		:	U_LONG
     *
     */

    public static String getDataTypeString(MibNode mibNode)
    {
        LeafSyntax leaf = mibNode.getSyntax();

        String dataTypeString = null;

        // A node without syntax gives null, and an unlisted type gives "".
        if(leaf != null)
        {

            switch(leaf.getType())
            {

            case 2: dataTypeString = "INT32 ";
            break;


            case 4:

            case 64: dataTypeString = "U_CHAR *";
            break;


            case 6: dataTypeString = "OID *";
            break;


            case 65:

            case 66:

            case 67:

            case 71:
                dataTypeString = "U_INT32 ";
                break;


            case 70:

                dataTypeString = "U_LONG ";
                break;


            default: dataTypeString = "";
            break;


            }

        }
        else
            return null;

        return dataTypeString;

    }


    /**
     * To get the external index which are not available in the hashtable, and are to be added from the
     * new generated file, to the existing file.
     *
     * @param  existFunc - To specify whether the function are already exists or not.
     * @param  extrnFunc - To check whether the external index function does exit or not.
     * @param  currMib - To get the name of the Mib module
     * @param  mibObj - To get the details of the Mib nodes.
     * @return extrIndex - External Index
     */

    public static Vector getExtrnIndex (Vector existFunc, Vector extrnFunc, MibModule currMib, MibOperations mibObj)
    {
        // Returns the nodes for the names in extrnFunc that are not in existFunc, or null if no
        // such name was added.
        String nodeName = null;

        int novalFlag = 0;

        Vector extrIndex = null;

        boolean firstTime = true;

        int count = 0;


        for (count=0; count < extrnFunc.size(); count++)
        {

            nodeName = extrnFunc.elementAt(count).toString();

            novalFlag = 1;

            for(int i=0; i < existFunc.size(); i++)
            {

                if (nodeName.equals(existFunc.elementAt(i).toString()))
                {

                    novalFlag = 0;

                    break;
                }
                else
                {

                    novalFlag = 1;

                }

            }

            if (novalFlag==1)
            {

                if(firstTime)
                {

                    extrIndex = new Vector();

                    firstTime = false;

                }

                // The node comes from mibObj by name, so an unknown name adds a null element.
                extrIndex.addElement(mibObj.getMibNode(nodeName));

            }



        }

        return extrIndex;

    }


    /**
     * To check whether the child list of the table contains RowStatus
     *
     * @param  vect - To store the atributes
     * @return nodeObj - MibNode
     */

    public static MibNode isChildListContainRowStatus (Vector vect)
    {
        MibNode nodeObj = null;


        // Returns the first child whose syntax is named RowStatus. Every child must have a syntax.
        for(int i=0; i < vect.size(); i++)
        {

            nodeObj = (MibNode) vect.elementAt(i);


            if ((nodeObj.getSyntax().getName()).equals("RowStatus"))
            {

                return nodeObj;

            }

        }


        return null;

    }


    /**
     * To check whether the NotificationVariable is associated with the mibnode.
     *
     * @param  nodeObj - To get the MibNode
     * @return associatedNotify - Notification that has to be associated with the node
     */

    public static Vector isNotificationAssociatedWithNode (MibNode nodeObj, MibModule mibInfo)
    {

        // Returns null only when mibInfo is null. Otherwise it returns every notification whose
        // comma-separated object list names this node exactly, which may be an empty vector.
        Vector associatedNotify = new Vector();

        if (mibInfo == null)
            return null;

        Enumeration notifyNodes = mibInfo.getDefinedNotifications();


        while (notifyNodes.hasMoreElements())
        {

            MibNode notify = (MibNode) notifyNodes.nextElement();

            String objects = notify.getObjectNames();

            if (objects != null)
            {

                StringTokenizer token = new StringTokenizer (objects, ",");

                String objectName = null;

                while (token.hasMoreTokens())
                {

                    objectName = token.nextToken().trim();

                    if (objectName.equals(","))
                    {
                        continue;
                    }
                    else
                    {

                        if (objectName.equals(nodeObj.toString().trim()))
                        {
                            associatedNotify.addElement(notify);

                        }

                    }

                }

            }

        }

        return associatedNotify;


    }


    /**
     * To append the licence notice for the generated sources.
     *
     * @param  sb - StringBuffer to which the notice is appended
     */

    public static void licenseHeader(StringBuffer sb)
    {

        sb.append("/*\n * Copyright 1999-2001 AdventNet, Inc. All Rights Reserved.\n");

        sb.append(" * This software is the property of AdventNet, Inc. Distribution\n");

        sb.append(" * or deployment of the source or derived binaries of this\n");

        sb.append(" * software are not permitted without a OEM or distribution\n");

        sb.append(" * license from AdventNet, Inc.\n");

        sb.append(" */\n");

    }



    /**
     * To remove special characters ('-') from the given string.
     *
     * @param  str - To get the string from which special character to be removed.
     * @return the string without the special characters
     */

    public static String removeSpecialCharacters(String str)
    {
        StringBuffer strBuff = new StringBuffer();


        for(int strCount=0; strCount < str.length(); strCount++)
        {

            char ch = str.charAt(strCount);

            if(ch != '-')
            {

                strBuff.append(ch);

            }

        }

        return strBuff.toString();

    }


    /**
     * To sort the nodes which is in the vector according to their sub-identifier.
     *
     * @param  vect - vect is a vector which contains the nodes
     */

    public static void sortVector(Vector vect)
    {

        // Selection sort by sub-identifier, done in place: each pass looks for the lowest subid
        // from position i onward.
        int lowNum = 0;

        for (int i=0; i < (vect.size()-1); i++)
        {

            int low = i;

            MibNode node = (MibNode)vect.elementAt(i);

            lowNum=node.getSubid();

            for (int j=i+1; j< vect.size(); j++)
            {

                MibNode lowNode = (MibNode)vect.elementAt(j);

                int subid = lowNode.getSubid();

                if (subid < lowNum)
                {

                    low=j;

                    node=lowNode;

                    lowNum=subid;

                }

            }

            if (i != low)
            {


                vect.removeElementAt(low);

                vect.insertElementAt(vect.elementAt(i),low);

                vect.removeElementAt(i);

                vect.insertElementAt(node,i);

            }

        }

    }



    /**
     * To get the storage type of the node.
     *
     * @param  hashObj - To store the details of the node.
     * @param  nodeObj - To get the details of the node.
     * @return intStorage - storage type of the node.
     */

    public static int getStorageType (Hashtable hashObj, MibNode nodeObj)
    {

        // Keys have the form "module#name". A table entry is looked up under its parent's name, so
        // all columns of one table share the entry's setting.
        String strFull = "";

        if (nodeObj.isTableEntry())
        {

            strFull = nodeObj.getModuleName().trim() + "#" + (nodeObj.getParent()).toString().trim();

        }
        else
        {

            strFull = (nodeObj.getModuleName()).trim() + "#" + nodeObj.toString().trim();

        }

        Integer storeFlag = (Integer) hashObj.get(strFull);

        if (storeFlag != null)
        {

            return storeFlag.intValue();

        }

        // -1 means there is no storage setting for this node.
        return -1;

    }


    /**
     * To Ensures that the given string has only single space in between words and in the beginning and end of the
     * string there is no space present.
     *
     * @param  str -  str is the string to which space is to be ensured.
     * @return "" - the string which ensures that there is only a single space between words of the string.
     * @return retVal - ensures that only a single space between words
     */

    public static String ensureSingleSpace (String str)
    {

        // A null argument gives "". Otherwise words are joined by single spaces with no leading or
        // trailing space: "  a   b " gives "a b".
        String retVal = "";


        if (str != null)
        {

            StringTokenizer strToken = new StringTokenizer(str);


            while ((strToken.hasMoreTokens()))
            {
                String strParse = strToken.nextToken();


                if ((strParse.trim()).length() != 0)
                {

                    retVal = retVal + " " + strParse;

                }

            }

        }
        else
        {

            return retVal;

        }

        return retVal.trim();

    }



    /**
     * To rectify the file separator to the string according to the specification
     * of the OS.
     *
     * @param  str - str is the string for which the file separator has to be verified
     * @return newStr - rectified string
     */

    public static String rectifyFileSeparator(String str)
    {

        // Only the name of the running operating system decides the direction. On Windows '/'
        // becomes '\\', and on every other system '\\' becomes '/'.
        String osName = System.getProperty("os.name").toUpperCase();

        String newStr = str;



        if (osName.indexOf("WINDOW") != -1)
        {

            newStr = newStr.replace('/','\\');

        }
        else
        {

            newStr = newStr.replace('\\','/');

        }

        return newStr;

    }


    /**
     * To find whether an object is the lowest leafnode or the leaf already contains a sub child.
     *
     * @param  leaf - leaf is the node for which the node details are to get.
     * @return flag - flag which is set to either true or false
     */

    public static boolean isNodeContainsScalar(MibNode leaf)
    {

        // Table entries and leaves are never counted. Otherwise the result is true only if some
        // direct child is a scalar.
        if (leaf.isTableEntry() || leaf.isLeaf())
        {

            return false;

        }
        else
        {

            MibNode entry = null;

            Vector childList = leaf.getChildList();

            int childCount = childList.size();

            for (int count=0; count < childCount; count++)
            {

                entry = (MibNode) childList.elementAt(count);

                if (entry.isScalar())
                {

                    return true;

                }

            }

        }

        return false;

    }

    /**
     * To remove the text.
     *
     * @param  actualStr - Source string which the substring has to be removed.
     * @param  deleteStr - String which need to be removed
     * @return actualStr - The modified actual string after removal of the given substring.
     */

    public static String removeText(String actualStr, String deleteStr)
    {

        // Only the first occurrence is removed. The text is searched for trimmed, but its
        // untrimmed length is removed unless that would run past the end. For example, removing "
        // def " from "abc def" finds "def" at 4, and 4 + 5 > 7, so the trimmed "def" is removed,
        // leaving "abc ".
        String deleteStr1 = deleteStr;

        int isFound = actualStr.indexOf(deleteStr.trim());

        String fPart = null;

        String sPart = null;

        if(isFound != -1)
        {

            if (actualStr.length() < isFound + deleteStr1.length())
            {

                deleteStr1 = deleteStr1.trim();

            }

            fPart = actualStr.substring(0, isFound);

            sPart = actualStr.substring(isFound + deleteStr1.length());

            actualStr = fPart + sPart;

        }

        return actualStr;

    }


    /**
     * To add the text.
     *
     * @param  chkStr - Source string to which the substring to be added
     * @param  addStr - String which is to be added.
     * @return chkStr - The modified actual string
     */

    public static String addText(String chkStr, String addStr)
    {

        // The text is appended, untrimmed, only when its trimmed form does not already occur in
        // chkStr.
        int isFound = chkStr.indexOf(addStr.trim());

        if(isFound == -1)
        {

            chkStr = chkStr + addStr;

        }

        return chkStr;

    }


    /**
     * To order the files.
     *
     * @param  fList - The list of files that has to be ordered.
     * @param  order - to set whether to order the files in increasing or decreasing order
     * @return fList - ordered files
     */

    public static File[] orderFile(File fList[], int order)
    {

        if(fList == null)
        {

            return null;

        }
        else
        {

            // The keys follow the default locale's Collator, so order by name depends on locale.
            // The array is sorted in place and the same array is returned.
            Collator myCollator = Collator.getInstance();

            CollationKey key[] = new CollationKey[fList.length];

            for(int i=0; i<fList.length; i++)
                key[i]=myCollator.getCollationKey(fList[i].toString());

            int j=0;

            boolean neverSwapped;

            CollationKey transfer;

            File fTransfer;

            if(order == INCREASING)
            {

                // Bubble sort that keeps key[] and fList[] in step. It stops early after a pass
                // with no swap.
                for (int i=0; i<key.length-1; i++)
                {

                    neverSwapped=true; // determine whether any swapping occurs

                    for (j=0; j<key.length-1; j++)
                    {

                        if (key[j].compareTo(key[j+1])>0)
                        {

                            // swap the keys...

                            transfer = key[j];

                            key[j] = key[j+1];

                            key[j+1] = transfer;

                            // and the files

                            fTransfer = fList[j];

                            fList[j] = fList[j+1];

                            fList[j+1] = fTransfer;

                            neverSwapped=false; // since this section ran

                        }

                    }

                    if (neverSwapped)
                    {

                        // test to see if the method can be terminated prematurely

                        return fList; // return the sorted files

                    }

                }

            }
            else
            {
                for (int i=0; i<key.length-1; i++)
                {
                    neverSwapped=true; // determine whether any swapping occurs


                    for (j=0; j<key.length-1; j++)
                    {

                        if (key[j].compareTo(key[j+1]) < 0)
                        {

                            // swap the keys...

                            transfer = key[j];

                            key[j] = key[j+1];

                            key[j+1] = transfer;

                            // and the files

                            fTransfer = fList[j];

                            fList[j] = fList[j+1];

                            fList[j+1] = fTransfer;

                            neverSwapped=false; // since this section ran

                        }

                    }

                    if (neverSwapped)
                    {

                        // test to see if the method can be terminated prematurely

                        return fList; // return the sorted files

                    }
                }
            }

            return fList;

        }

    }


    /**
     * To order the files by size.
     *
     * @param  fileList - The list of files that has to be ordered.
     * @param  order - to set whether to order the files in increasing or decreasing order.
     * @return fileList - ordered files according to its size.
     */

    public static File[] orderFileBySize(File fileList[], int order)
    {

        if(fileList == null)
        {

            return null;

        }
        else
        {

            // Sizes are read once before sorting. The array is sorted in place and the same array
            // is returned.
            long fileSize[] = new long[fileList.length];

            for(int i=0; i<fileSize.length; i++)
                fileSize[i]=fileList[i].length();

            int j=0;

            boolean neverSwapped;

            long transfer;

            File fTransfer;

            if(order == INCREASING)
            {

                for (int i=0; i<fileSize.length-1; i++)
                {

                    neverSwapped=true; // determine whether any swapping occurs

                    for (j=0; j<fileSize.length-1; j++)
                    {

                        if (fileSize[j]>fileSize[j+1])
                        {

                            // swap the sizes...

                            transfer = fileSize[j];

                            fileSize[j] = fileSize[j+1];

                            fileSize[j+1] = transfer;

                            // and the files

                            fTransfer = fileList[j];

                            fileList[j] = fileList[j+1];

                            fileList[j+1] = fTransfer;

                            neverSwapped=false; // since this section ran

                        }

                    }

                    if (neverSwapped)
                    {

                        // test to see if the method can be terminated prematurely

                        return fileList; // return the sorted files

                    }

                }

            }
            else
            {

                for (int i=0; i<fileSize.length-1; i++)
                {

                    neverSwapped=true; // determine whether any swapping occurs


                    for (j=0; j<fileSize.length-1; j++)
                    {

                        if (fileSize[j] < fileSize[j+1])
                        {

                            // swap the sizes...

                            transfer = fileSize[j];

                            fileSize[j] = fileSize[j+1];

                            fileSize[j+1] = transfer;

                            // and the files

                            fTransfer = fileList[j];

                            fileList[j] = fileList[j+1];

                            fileList[j+1] = fTransfer;

                            neverSwapped=false; // since this section ran

                        }

                    }

                    if (neverSwapped)
                    {

                        // test to see if the method can be terminated prematurely

                        return fileList; // return the sorted files

                    }
                }
            }

            return fileList;

        }

    }



    /**
     * To get the array of file which is stored in the vector data structure.
     *
     * @param  fileVector - Set of files in the vector that has to be stored in an array of file
     *
     * @return file[] - The array of file that is specified through the vector.
     */

    public static File[] getFileArray(Vector fileVector)
    {

        if(fileVector == null)
        {

            return null;

        }
        else
        {

            // An empty vector gives an empty array and a null vector gives null. Every element
            // must be a File.
            File file[] = new File[fileVector.size()];

            if (fileVector.size() > 0)
            {

                for(int i=0;i<fileVector.size();i++)
                {

                    file[i] = (File) fileVector.elementAt(i);

                }

                return file;

            }
            else
            {

                return file;

            }

        }

    }


    /**
     * Sets the vector data structure of file from the given array of file.
     *
     * @param  fileList - The array of files that has to be stored in an vector
     *
     * @return vector of files.
     */

    public static Vector getVectorOfFiles (File fileList[])
    {

        if(fileList == null)
        {

            return null;

        }
        else
        {

            Vector fileVector = new Vector();

            if (fileList.length > 0)
            {

                for(int i=0;i<fileList.length;i++)
                {

                    fileVector.addElement(fileList[i]);

                }

                return fileVector;

            }
            else
            {

                return fileVector;

            }

        }

    }

    /**
     * To order the files.
     *
     * @param  fileVector - Vector of files that has to be sorted
     * @param  order - to set whether to order the files in increasing or decreasing order.
     * @param  sortBy - to set whether to order the files by its size or by name
     *
     * @return ordered vector of files.
     */

    public static Vector orderFiles (Vector fileVector, int order, int sortBy)
    {

        // Any sortBy other than BY_SIZE sorts by name. The result is never null: a null input
        // gives an empty vector.
        Vector newFileVector = null;

        File fileList[] = null;

        if (sortBy == BY_SIZE)
        {

            fileList = orderFileBySize(getFileArray(fileVector), order);

            if(fileList != null)
            {

                newFileVector = getVectorOfFiles(fileList);

            }

            if(newFileVector == null)
            {

                newFileVector = new Vector();

            }

            return newFileVector;

        }
        else
        {

            fileList = orderFile(getFileArray(fileVector), order);

            if(fileList != null)
            {

                newFileVector = getVectorOfFiles(fileList);

            }

            if(newFileVector == null)
            {

                newFileVector = new Vector();
            }

            return newFileVector;

        }

    }



    /**
     * To add c plus plus open.
     *
     * @param  sb - StringBuffer to which the string has to be appended
     *
     */

    public static void addCPlusPlusOpen(StringBuffer sb)
    {

        sb.append ("#ifdef  __cplusplus\n");

        sb.append ("extern \"C\" {\n");

        sb.append ("#endif /* #ifdef  __cplusplus */\n");

    }


    /**
     * To add c plus plus close.
     *
     * @param  sb - StringBuffer to which the string has to be appended
     *
     */

    public static void addCPlusPlusClose(StringBuffer sb)
    {

        sb.append  ("\n#ifdef  __cplusplus\n");

        sb.append  ("}\n");

        sb.append  ("#endif /* #ifdef  __cplusplus */\n");

    }

    /**
     * To replace string.
     *
     * @param  str - String in which the replace operation has to take place
     * @param  oldStr - String to be replaced.
     * @param  newStr - new String to be replaced
     * @param  sensitive - to identify the string to be replaced is case sensitive or not.
     *
     * @return str - changed string
     *
     */

    public static String replace (String str, String oldStr, String newStr, boolean sensitive)
    {

        // Any null argument gives null.
        if(str == null || oldStr == null || newStr == null)
        {

            return null;

        }
        else
        {
            int oldStrPos = -1;

            String str1 = null;

            if(sensitive)
            {

                // Each search starts after the text just put in.
                oldStrPos = str.indexOf(oldStr);

                while ((oldStrPos) != -1)
                {

                    str1 = str.substring(0, oldStrPos);

                    str1 = str1 + newStr;

                    str1 = str1 + str.substring(oldStrPos + oldStr.length());

                    str = str1;

                    oldStrPos = str.indexOf(oldStr, oldStrPos + newStr.length());

                }

                return str;
            }
            else
            {

                // Positions are found in the upper-cased copies but used to cut the original
                // string.
                oldStrPos = str.toUpperCase().indexOf(oldStr.toUpperCase());

                while ((oldStrPos) != -1)
                {

                    str1 = str.substring(0, oldStrPos);

                    str1 = str1 + newStr;

                    str1 = str1 + str.substring(oldStrPos + oldStr.length());

                    str = str1;

                    oldStrPos = str.toUpperCase().indexOf(oldStr.toUpperCase(), oldStrPos + newStr.length());

                }

                return str;
            }
        }

    }

    /**
     * To add file header.
     *
     * @param  fileName - FileName
     * @param  purpose - Purpose of the mib.
     * @param  mibName - name of the mib and others
     * @param  currDate - Current date
     * @param  seeMe - See Me Parameter
     *
     * @return headStr - final string
     *
     */

    public static String addFileHeader(String fileName,
            String purpose,
            String mibName,
            String currDate,
            String seeMe)
    {

        StringBuffer headStr = new StringBuffer();

        headStr.append("\n############################################################################\n");




        headStr.append  ("#\n");

        headStr.append  ("#\tFileName\t:\t"+fileName+"\n");

        headStr.append  ("#\n");

        headStr.append  ("#\tPurpose\t\t:\t"+purpose+"\n");

        headStr.append  ("#\n");

        headStr.append ("#\tAuthor\t\t:\t" + mibName + "\n");

        headStr.append ("#\n");

        headStr.append ("#\tDate\t\t:\t" + currDate + "\n");

        headStr.append ("#\n");

        // seeMe must not be null. An empty seeMe adds no line.
        if (!(seeMe.equals("")))
        {

            headStr.append("#\t" + seeMe + "\n");

        }

        headStr.append("#############################################################################\n\n");

        return headStr.toString();

    }

    /**
     * To get the set of file vector hashed by its corresponding mib object.
     *
     * @param  agentProjectRoot - Agent Project Root
     * @param  mibObj - MibOperations object
     * @param  fileVect - To set the vector to hashtable
     *
     * @return vectHash - mibobject and its corresponding file vector hashed
     *
     */

    public static Hashtable getModuleVectorHash (String agentProjectRoot,
            MibOperations mibObj,
            Vector fileVect)
    {

        // A null vector gives null, and an empty vector gives an empty table.
        if (fileVect == null)
        {

            return null;

        }

        Hashtable vectHash = new Hashtable();

        if (fileVect.size() == 0)
        {

            return vectHash;

        }

        String osSep = File.separator;

        // Module directories are looked for under <root>/agent/stubs. Only subdirectories are
        // listed, and each one is matched to a MIB module by name, ignoring case.
        String stubsDirName = agentProjectRoot + osSep + "agent" + osSep + "stubs";

        mibObj.getMibModuleNames();

        File stubsDir= new File(stubsDirName);

        // the sub directories of the stubs directory, one per module
        String moduleDirs[]=stubsDir.list(

                                        new FilenameFilter() {

                                            public boolean accept(File dir, String s) {
                                                return new File(dir,s).isDirectory();
                                            }
                });

        if (moduleDirs == null)
        {

            return vectHash;

        }

        int i=0;

        String stubsPath = "agent" + osSep + "stubs" + osSep;

        MibModule mibModObj = null;

        Vector moduleFiles[] = new Vector [moduleDirs.length];

        for (int z=0; z < moduleFiles.length; z++)
        {

            moduleFiles[z] = new Vector();

        }

        for (int j=0; j < fileVect.size(); j++)
        {

            String fileName = (String)fileVect.elementAt(j);

            if ((fileName.endsWith("Makefile")))
            {

                continue;

            }

            // Only .c and .h files are grouped. Makefiles, config.h, inform.c and listenerifc.c
            // are never grouped.
            if ((fileName.endsWith(".h") || fileName.endsWith(".c")) &&
                    (!(fileName.endsWith("config.h")) &&
                     !(fileName.endsWith("inform.c")) &&
                     !(fileName.endsWith("listenerifc.c"))))
            {

                for(i=0;i< moduleDirs.length;i++)
                {

                    // A file belongs to the first stubs subdirectory whose path
                    // "agent/stubs/<dir>" appears anywhere in the file name. The first match wins
                    // and the search stops.
                    if ((fileName.indexOf(
                            stubsPath +
                            moduleDirs[i]
                            )) != -1)
                    {

                        moduleFiles[i].addElement(fileName);

                        break;

                    }

                }

            }

        }


        for(i=0;i< moduleDirs.length;i++)
        {

            // Directories with no files, or with no module of a matching name, add no entry. The
            // keys of the result are MibModule objects.
            if(moduleFiles[i].size() > 0)
            {

                mibModObj = getMibModuleIgnoreCase(mibObj, moduleDirs[i]);

                if (mibModObj != null)
                {

                    vectHash.put(mibModObj,moduleFiles[i]);

                }

            }

        }

        return vectHash;

    }

    /**
     * To get the MibModule Object
     *
     * @param  mibObj - MibOperations object
     * @param  checkStr - String
     *
     * @return MibModule - MibModule
     *
     */

    public static MibModule getMibModuleIgnoreCase(MibOperations mibObj,
            String checkStr)
    {

        Enumeration mibModName = mibObj.getMibModuleNames();

        String matchedName = null;

        while (mibModName.hasMoreElements())
        {

            String moduleName = (String) mibModName.nextElement();

            // If several module names match when case is ignored, the last one in the enumeration
            // wins. No match gives null.
            if ((moduleName != null) && (moduleName.equalsIgnoreCase(checkStr)))
                matchedName = moduleName;

        }

        if (matchedName == null)
            return null;

        return mibObj.getMibModule(matchedName);

    }


    /**
     * To lower-case the file names (not their directories) in the given vector, except the Makefiles.
     *
     * @param  rectifyName - String Vector
     *
     * @return rectifiedVector - Rectified vector
     *
     */

    public static Vector fixFileNamesInVector (Vector rectifyName)
    {

        if (rectifyName == null)
        {

            return null;

        }

        Vector rectifiedVector = new Vector(rectifyName.size());

        String fName=null;

        String currPath = null;

        int i;

        String lFileSep = File.separator;

        for(i=0; i< rectifyName.size();i++)
        {

            fName = rectifyName.elementAt(i).toString();

            if (!(fName.endsWith("Makefile")))
            {

                // Each name other than a Makefile must contain the platform separator. Only the
                // part after the last separator is lower-cased.
                currPath = fName.substring(0, fName.lastIndexOf(lFileSep));

                fName = currPath + lFileSep + (fName.substring((fName.lastIndexOf(lFileSep)+1)).toLowerCase());

            }

            rectifiedVector.addElement(fName);

        }

        return rectifiedVector;

    }


    /**
     * To get a unique column varuable
     *
     * @param  nodeObj - MibNode Object
     * @param  extrIndx - Vector
     * @param  totLen - Total Length
     *
     * @return the node name, suffixed by the count of its earlier occurrences if there are any
     *
     */

    public static String getUniqueExtrnIndexColumnVarName (MibNode nodeObj,
            Vector extrIndx,
            int totLen
            )
    {

        // Counts how often the node's name occurs among the first totLen elements of extrIndx, so
        // totLen must not exceed its size. With no occurrences the plain name is returned. With
        // two, "ifIndex" becomes "ifIndex2".
        if (extrIndx == null || extrIndx.size() == 0)
        {

            return null;

        }

        int countLen = 0;

        for (int i=totLen-1; i >= 0; i--)
        {

            if (nodeObj.toString().equals(extrIndx.elementAt(i).toString()))
            {

                countLen++;

            }

        }

        if (countLen == 0)
        {

            return nodeObj.toString().trim();

        }
        else
        {

            return (nodeObj.toString().trim()+ countLen);

        }

    }


    /**
     * To get the mibModules of which current MibModule is referring to the node of that particular module
     *
     * @param mibObj - MibOperations Object
     * @param currMib - MibModule Object
     *
     * @return Enumeration
     *
     */

    public static Enumeration getModulesReferred (MibOperations mibObj,
            MibModule currMib
            )
    {
        // A module is listed once, as soon as any of its imported names resolves to an index or
        // table-entry node.
        Vector moduleImports=new Vector();

        Hashtable impModules=currMib.getImports();

        // A module without imports gives an empty enumeration, never null.
        if(impModules == null)
            return moduleImports.elements();

        Enumeration enumModules=impModules.keys();

        String currModName = null;

        Vector objList=null;

        String objName=null;

        MibModule modObj=null;

        while(enumModules.hasMoreElements())
        {

            currModName=enumModules.nextElement().toString();

            modObj=mibObj.getMibModule(currModName);

            objList=(Vector)impModules.get(currModName);

            for (int j=0;j<objList.size();j++)
            {

                objName=objList.elementAt(j).toString();

                MibNode nodeObj=mibObj.getMibNode(objName);

                if(nodeObj != null)
                {

                    if (nodeObj.isIndex() || nodeObj.isTableEntry())
                    {

                        moduleImports.addElement(currModName);

                        break;

                    }

                }

            }

        }

        return moduleImports.elements();

    }


    /**
     * To replace character in the given string.
     *
     * @param strToReplace - String to be replaced
     * @param strToBeInserted - character to be inserted
     * @param noOfTimesToInsert - no of times to insert
     *
     * @return String - after replaced
     *
     */

    public static String replaceSingle(String strToReplace,
            char strToBeInserted,
            int noOfTimesToInsert
            )
    {

        if(strToReplace == null)
            return null;

        // Every occurrence of the given character becomes noOfTimesToInsert copies of it; 0
        // removes it. For example, "a'b" with '\'' and 2 gives "a''b".
        char strSeparate[] = strToReplace.toCharArray();

        if (strSeparate == null)
            return strToReplace;

        StringBuffer sBuffer=new StringBuffer();

        for(int i=0;i<strSeparate.length;i++)
        {

            if (strSeparate[i] == strToBeInserted)
            {

                for (int j=0;j<noOfTimesToInsert;j++)
                {

                    sBuffer.append(strToBeInserted);

                }

            }
            else
            {
                sBuffer.append(strSeparate[i]);
            }

        }

        return sBuffer.toString();

    }


    public static String DEBUG_FILE_NAME=
        new String("logs" + File.separator + "agentide.err");


    /**This method logs the error into codegen.err
     * in append mode.
     * @param e - The exception to be analysed.
     */

    public static void handleException(Exception e)
    {

        File toFile = new File("logs" + File.separator + "codegen.err");

        handleException(e, "", toFile);

    }

    /**This method appends the current date and the given message
     * to the file toFile which can be supplied as argument.
     * @param e - The exception to be analysed.
     * @param msg - The message to be written.
     * @param toFile - The name of the file where the error is logged.
     */

    public static void handleException(Exception e, String msg, File toFile)
    {

        try
        {

            if(msg == null)
            {

                msg = "";

            }

            // A null exception or file only prints a notice and writes nothing.
            if(e == null || toFile == null)
            {

                System.out.println("L1373Unhandled error.");

                return;

            }
            else
            {

                // Opened in append mode. Only the date, msg and a divider are written; the
                // exception itself is not.
                PrintWriter logWriter = new PrintWriter(new FileWriter(toFile.getAbsolutePath(), true));

                Date error = new Date();

                logWriter.println(error.toString());

                logWriter.println(msg);

                logWriter.println("\n\t---------------------------\t");

                logWriter.close();

            }

        }
        catch (IOException e1)
        {

            e1.printStackTrace();

        }
        catch (Exception e2)
        {

            e2.printStackTrace();

        }

    }

    /**This method checks if the input is a Numeric or not
     * @param ip - The String input
     */

    public static boolean isNumeric(Object ip)
    {

        if(ip != null)
        {

            if(ip.toString().trim().length() == 0)
                return false;
            try
            {

                // Parses as a long, so anything outside its range, such as "12345678901234567890",
                // counts as not numeric. Surrounding spaces are allowed.
                Long.parseLong(ip.toString().trim());

                return true;

            }
            catch(NumberFormatException e)
            {

                return false;

            }

        }

        return false;

    }


    /**
     * Cuts s into pieces of at most len characters and puts streak after every piece except the
     * last. For example, "abcdefg", 3, "|" gives "abc|def|g". An empty s gives "".
     */
    public static String truncateString(String s, int len, String streak)
    {

        String finalStr = "";

        String pushDown = s;

        while(pushDown.length() != 0)
        {

            if(pushDown.length() > len)
            {

                finalStr = finalStr + pushDown.substring(0, len) + streak;

                pushDown = pushDown.substring(len);

            }
            else
            {

                finalStr = finalStr + pushDown;

                pushDown = "";

            }

        }

        return finalStr;

    }

    public static String getMIB2MacroForLinux()
    {

        String osName = System.getProperty("os.name");

        String retStr = "";

        if(osName != null&&
                osName.toUpperCase().indexOf("LINUX") != -1)
        {

            retStr = "KERNEL_2_2";

            try
            {

                // The script and its output file tmp1 are created in the current working directory
                // and deleted afterwards. Any failure is only printed, and the default KERNEL_2_2
                // is kept.
                PrintWriter print = new PrintWriter(new FileWriter("uname.sh" ));

                print.println("uname -r>tmp1");

                print.close();

                print = null;

                Thread.sleep(100);

                Process shell = Runtime.getRuntime().exec("sh uname.sh");

                Thread.sleep(100);

                shell.waitFor();

                BufferedReader br = new BufferedReader(new FileReader("tmp1"));

                String release = br.readLine();

                br.close();

                br = null;

                // the minor version of the kernel release decides the macro
                StringTokenizer token = new StringTokenizer(release,".");

                if(token.hasMoreTokens())
                    token.nextToken();

                String reqStr = "";

                if(token.hasMoreTokens())
                    reqStr = token.nextToken();

                if(reqStr != null)
                    if(reqStr.trim().equals("0"))
                        retStr = "KERNEL_2_0";

                Thread.sleep(100);

                File del = new File("tmp1");

                if(del.exists())
                    del.delete();

                del = new File("uname.sh");

                if(del.exists())
                    del.delete();

            }
            catch(Exception e)
            {e.printStackTrace();}
        }
        else
        {

            // On every operating system other than Linux the answer is always KERNEL_2_2.
            retStr = "KERNEL_2_2";

        }

        return retStr;

    }

    /**
     * Decodes an 11-byte date-time array into text shaped like "2000-1-2,3:4:5.6,+5:30". Any other
     * length throws. The caller's array is changed: bytes 0 and 1 are shifted while the year is
     * read.
     */
    public static String dateString(byte[] val) throws Exception
    {

        int yr = 0;

        StringBuffer dtBuff = new StringBuffer();

        if (val.length != 11)
        {

            throw new Exception("Not a valid array");

        }

        // the year is held in the first two bytes, the high byte first
        for(int i=0,j=8;i<8;i++,j++)
        {

            // Each pass reads bit i of byte 1 as 2^i and bit i of byte 0 as 2^(i+8). So byte 0 = 7
            // and byte 1 = 208 give 7*256 + 208 = 2000.
            int short1 = val[1] & 0x01,

            short2 = val[0] & 0x01;

            if(short1 == 1)
            {

                yr =(int)(yr + Math.pow(2,i));

            }

            // Shifting brings the next bit down to position 0 for the following pass.
            val[1] = (byte) (val[1]>>1);

            if(short2 == 1)
            {

                yr =(int)(yr + Math.pow(2,j));

            }

            val[0] = (byte) (val[0]>>1);

        }

        dtBuff.append(yr + "-");

        // Bytes 2 to 10 are written in order. The separator after each one is fixed by its
        // position: "-" after 2, "," after 3 and 7, ":" after 4, 5 and 9, "." after 6, and nothing
        // after 10.
        for(int i=2;i<val.length;i++)
        {

            // Byte 8 holds a sign character: 43 is '+' and 45 is '-'. Any other value throws.
            if(i == 8)
            {

                if(!(val[i] == 45 || val[i] == 43))
                {

                    throw new Exception("Unknown sign");

                }
                else
                {

                    if(val[i] == 43)
                        dtBuff.append("+");

                    if(val[i] == 45)
                        dtBuff.append("-");

                }

            }
            else
            {

                // Bytes are signed in Java, so this prints the signed value of the byte.
                dtBuff.append(val[i]);

                if(i==3 || i==7)
                {

                    dtBuff.append(",");

                }
                else if(i==6)
                {

                    dtBuff.append(".");

                }
                else if(i==4 || i==5 || i==9)
                {

                    dtBuff.append(":");

                }
                else if(i==10)
                {
                    // no separator after the last field
                }
                else
                {

                    dtBuff.append("-");

                }

            }

        }

        return dtBuff.toString();

    }



    /* Purpose	   -	This method gets the default value of string for those default
                        values which looks like a date and time

        Arguments -	valInHexa - The default value in hexa format for the date and time

        Returns   -	null for an empty value, an empty string if the length is neither 16 nor 22
    */

    public static String getStringDefValForDateAndTime(String valInHexa)
    {

        // Hex text of 16 characters (8 octets) or 22 characters (11 octets) becomes
        // yyyy-m-d,h:m:s.d, and the longer form adds ",sign h:m". For example, "07D0010203040506"
        // gives "2000-1-2,3:4:5.6". Non-empty text of any other length gives "".
        String val = valInHexa;

        StringBuffer newdefval = new StringBuffer();

        if((val == null) || (val.trim().length()==0))
            return null;

        if((val.length() == 16) || (val.length() == 22))
        {

            // DateAndTime Format

            //yyyy-mm-dd,hh:mm:ss.ds[,sign utchr:utcmin]

            newdefval.append(Integer.valueOf(val.substring(0,4),16).toString());

            newdefval.append("-");

            newdefval.append(Integer.valueOf(val.substring(4,6),16).toString());

            newdefval.append("-");

            newdefval.append(Integer.valueOf(val.substring(6,8),16).toString());

            newdefval.append(",");

            newdefval.append(Integer.valueOf(val.substring(8,10),16).toString());

            newdefval.append(":");

            newdefval.append(Integer.valueOf(val.substring(10,12),16).toString());

            newdefval.append(":");

            newdefval.append(Integer.valueOf(val.substring(12,14),16).toString());

            newdefval.append(".");

            newdefval.append(Integer.valueOf(val.substring(14,16),16).toString());

            if(val.length() == 22)
            {

                newdefval.append(",");

                // Octet 43 is '+' and 45 is '-'. Any other value appends no sign, but the two
                // numbers that follow are still written.
                if(Integer.valueOf(val.substring(16,18),16).intValue() == 43) // the char is '+'
                {

                    newdefval.append("+");

                }
                else if(Integer.valueOf(val.substring(16,18),16).intValue() == 45) // the char is '-'
                {

                    newdefval.append("-");

                }

                newdefval.append(Integer.valueOf(val.substring(18,20),16).toString());

                newdefval.append(":");

                newdefval.append(Integer.valueOf(val.substring(20,22),16).toString());

            }

        }

        return newdefval.toString();

    }

    public static MibNode getMibNodeIgnoreCase(String nodeName,MibModule mibInfo)
    {

        // Returns the first node of the module whose name matches nodeName, ignoring case and
        // surrounding spaces, or null.
        Enumeration enumObj = mibInfo.getDefinedNodes();

        MibNode retObj = null;

        nodeName = nodeName.trim().toLowerCase();

        while(enumObj.hasMoreElements())
        {

            retObj = (MibNode) enumObj.nextElement();

            if(nodeName.equals((retObj.toString()).trim().toLowerCase()))
                break;

            // Reset so that null is returned when the enumeration runs out without a match.
            retObj = null;

        }

        return retObj;

    }

    public static MibNode getMibNodeIgnoreCase(String nodeName,MibOperations mibInfo)
    {

        // Modules are searched in enumeration order, and the first module with a match wins.
        MibNode retObj = null;

        Enumeration mibModName = mibInfo.getMibModules();

        MibModule mibModObj = null;

        while (mibModName.hasMoreElements())
        {

            mibModObj = (MibModule) mibModName.nextElement();

            retObj = getMibNodeIgnoreCase(nodeName,mibModObj);

            if (retObj != null)
            {

                break;

            }

        }

        return retObj;

    }




    /**
     *  This methods basically does the word wrapping for the string
     */
    public static String wrapWord(String source, int maxcol, String eol)
    {

        // Breaks source into lines of at most maxcol characters, ending each line with eol and
        // breaking at the last space where one exists. For example, "hello world" with maxcol 5
        // gives "hello", eol, "world". A space that falls exactly on the break is dropped.
        String str = "";

        String tmp = source;

        while(tmp.length() != 0)
        {

            if(tmp.length() > maxcol)
            {

                String shortstr = tmp.substring(0,maxcol);

                String longstr = tmp.substring(maxcol);

                if(shortstr.endsWith(" ") || longstr.startsWith(" "))
                {

                    str = str + shortstr + eol;

                    if(longstr.startsWith(" "))
                    {

                        tmp = tmp.substring(maxcol + 1);

                    }
                    else
                    {

                        tmp = tmp.substring(maxcol);

                    }

                }
                else
                {

                    int index = shortstr.lastIndexOf(" ");

                    if (index < 0)
                    {

                        // no space to break at, so the word is cut at maxcol
                        str = str + shortstr + eol;

                        tmp = longstr;

                        continue;

                    }

                    // The space at index is dropped: it is neither at the end of this line nor at
                    // the start of the next.
                    String strpart = tmp.substring(0,index);

                    tmp = tmp.substring(strpart.length()+1);

                    str = str + strpart + eol;

                }

            }
            else
            {

                str = str + tmp;

                tmp = "";

            }

        }

        return str;

    }

    /**
     * Like the method above, but it breaks after the last splchar inside the window and keeps
     * splchar at the end of the line. One leading space is removed from each remaining part before
     * it is measured.
     */
    public static String wrapWord(String source, int maxcol, String eol,char splchar)
    {

        String str = "";

        String tmp = source;

        while(tmp.length() != 0)
        {

            if(tmp.startsWith(" "))
            {

                tmp= tmp.substring(1);

            }
            if(tmp.length() > maxcol)
            {

                String shortstr = tmp.substring(0,maxcol);

                String longstr = tmp.substring(maxcol);

                if(shortstr.endsWith(String.valueOf(splchar)))
                {

                    str = str + shortstr + eol;

                    tmp = tmp.substring(maxcol);

                }
                else
                {

                    int index = shortstr.lastIndexOf(splchar);

                    if (index < 0)
                    {

                        // If there is no splchar in the window, index + 1 below takes maxcol + 1
                        // characters. That is one more than the window.
                        index = maxcol;

                    }

                    String strpart = tmp.substring(0,index+1);

                    tmp = tmp.substring(strpart.length());

                    str = str + strpart + eol;

                }

            }
            else
            {

                str = str + tmp;

                tmp = "";

            }

        }

        return str;

    }





    /**
     * Returns the name of the imported module whose import list contains this node's name. If
     * there is no such module, or no imports at all, it returns the name of mibobj itself.
     */
    public static String  getMibName(MibOperations mibInfo,MibModule mibobj, MibNode node)
    {

        Hashtable impModules=mibobj.getImports();
        if(impModules == null)
        {
            return mibobj.toString();
        }
        Enumeration enumModules=impModules.keys();
        String currModName = null;
        Vector objList=null;
        MibModule modObj=null;
        while(enumModules.hasMoreElements())
        {
            currModName=enumModules.nextElement().toString();
            modObj=mibInfo.getMibModule(currModName);
            objList=(Vector)impModules.get(currModName);
            if( objList.contains(node.toString()) )
            {
                return currModName;
            }

        }

        return mibobj.toString();

    }



    public static int[] sort(int arr[])
    {

        if (arr == null)
            return null;

        // On any failure the array is returned as it stands, possibly partly sorted.
        try
        {
            new Sorter().sort(arr);
        }
        catch(Exception e)
        {
            return arr;
        }

        return arr;

    }
}
