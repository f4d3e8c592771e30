/*
 * Carries hand-written code regions from an old parse of a Java source into a freshly parsed copy
 * by splicing cloned tokens into the new token chain held by cpyNewExt. mergeUserCode runs the
 * package, import, class header, field and method steps in that order. Each step looks in the old
 * tree for a token whose leading comments hold an opening tag with real user code, extends the
 * region to the token before the matching closing tag, clones it with copyUserTokens and links the
 * clone in at the matching place of the new tree, moving comment text so each tag stays next to
 * its region. The static tagType, set by isContainUserCodeBegin, picks which closing tag the later
 * checks look for, so the opening-tag check must come before the closing-tag checks for its
 * region. startToken and endToken carry the region bounds from the scan into copyUserTokens and
 * the splice, and methods and constructors are paired by signature and handed to MethodMerging.
 */
package com.adventnet.utilities.jmerge.merger;

import com.adventnet.utilities.jmerge.jjtree.ASTCompilationUnit;
import com.adventnet.utilities.jmerge.jjtree.ASTConstructor;
import com.adventnet.utilities.jmerge.jjtree.ASTImportDecls;
import com.adventnet.utilities.jmerge.jjtree.ASTMainClass;
import com.adventnet.utilities.jmerge.jjtree.ASTMethodDecl;
import com.adventnet.utilities.jmerge.jjtree.ASTPackage;
import com.adventnet.utilities.jmerge.jjtree.SimpleNode;
import com.adventnet.utilities.jmerge.jjtree.Token;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class Merger extends VisitorAdapter
{
	private Token newNodesStart = new Token("\n");
	private Token newNodesEnd   = newNodesStart;

	/**
	 * Set only by the one-argument constructor; the merge steps read oldExt and cpyNewExt instead.
	 */
	private Extractor extractor;
	
	/**
	 * Parse of the old file holding the user's edits; its tokens are cloned, never relinked, so
	 * its scans stay valid while the copies go into cpyNewExt.
	 */
	private Extractor oldExt;
	/**
	 * Parse of the newly generated file; every splice changes its token chain, and
	 * getResultExtractor returns it.
	 */
	private Extractor cpyNewExt;
    /**
     * Bounds of the region found by the current step; copyUserTokens replaces both with the first
     * and last clone, and the splice then links those clones in.
     */
    private Token startToken = null ;
	private Token endToken = null;

	
	Token variableDeclsStart = new Token("");
	Token variableDeclsEnd   = variableDeclsStart;

	private ASTCompilationUnit unit;
	private ASTMainClass mainClass;
	
	/**
	 * Tag style of the region being handled, one of ADVENTNETTAG, NEWUSERTAG or OLDUSERTAG,
	 * written by isContainUserCodeBegin and read by isContainUserCodeEnd and getEndingUserTag;
	 * being static, it is shared by every Merger instance and thread.
	 */
	public static String tagType = new String();
	
	boolean uiFlag = false;

	/**
	 * Static, so a Yes To All or No To All answer holds for later Merger instances in the same
	 * run; while yesToAll is true packageMerging skips the prompt and copies the package.
	 */
	static boolean yesToAll = true;
	static boolean noToAll = false;
	/**
	 * Each value equals the index of its label in packageMerging's options array, which is what
	 * JOptionPane.showOptionDialog returns, so dialog and console answers mean the same: 0 Yes, 1
	 * Yes To All, 2 No, 3 No To All.
	 */
	static final int YES_OPTION = 0;
	static final int NO_OPTION = 2;
	static final int YES_ALL_OPTION = 1;
	static final int NO_ALL_OPTION = 3;
	
	public Merger(Extractor extractorArg)
	{
		extractor = extractorArg;
	}

	/**
	 * uiFlag makes packageMerging ask through a Swing dialog instead of the console.
	 */
	public Merger(Extractor oldExt, Extractor cpyNewExt, boolean uiFlag)
	{
		this.oldExt = oldExt;
		this.cpyNewExt = cpyNewExt;
		this.uiFlag =uiFlag;
	}

	/**
	 * Returns true when the region holds only the generated placeholder. Case is ignored and all
	 * whitespace is dropped before the search, so "// AdventNet code ends here\n  // Your code can
	 * be added here\n// AdventNet code starts here" collapses to the lowercased adTag and matches.
	 * Any user text between the tags breaks the match. A text that closes the region after its
	 * last opening tag, such as an empty pair of "User code starts here" and "User code ends here"
	 * tags, holds no user code either.
	 */
	public static boolean checkForOnlyAdventNetTag( String str )
	{
            // The lowercased text also feeds the lastIndexOf below, which is why every tag it
            // searches for is lowercase.
            str = str.toLowerCase();
            // StringTokenizer's default delimiters are space, tab, newline, carriage return and
            // form feed, so joining its tokens drops all of them.
            StringTokenizer token = new StringTokenizer(str);
            String str1 = new String();
            while ( token.hasMoreTokens() )
            {
                str1 = str1 + token.nextElement();
            }

            String adTag = "//AdventNetcodeendshere//Yourcodecanbeaddedhere//AdventNetcodestartshere";
            adTag = adTag.toLowerCase();
            if( str1.indexOf( adTag ) != -1 )
            {
                return true;
            }
            // The closing tag depends on tagType, set by the caller's own isContainUserCodeBegin
            // call; with no known style it is null and this second check is skipped.
            String endTag = getEndingUserTag();
            int endPos = (endTag == null) ? -1 : str.lastIndexOf( endTag );
            // isContainUserCodeBegin may overwrite tagType here if the text after the last closing
            // tag opens another region.
            if( endPos != -1 && !isContainUserCodeBegin( str.substring( endPos ) ) )
            {
                return true;
            }
        return false ;
	 }

	/**
	 * Merge Method for Class Information 
	 */
	public void classInfoMerging ()
	{
		// Only the class header is searched: the outer loop stops at the first "{" token, leaving
		// regions in the body to fieldMerging and methodInfoMerging.
		ASTMainClass oldClass = oldExt.getMainClass();
		Token tt = oldClass.begin;

		if(tt == null)
		{
			return;
		}
		boolean flag = false;
		while(tt != null)
		{
			// Gives the comments and whitespace in front of tt as one string, never null.
			String str = getSpecialTokenInfo(tt.specialToken);
			// isContainUserCodeBegin(); is used to check whether the token contains the starting tag or not
			if( isContainUserCodeBegin( str ) )
			{
				// checkForOnlyAdventNetTag(); is used to check whether the token contains only the AdventNet tag or not
				if( !checkForOnlyAdventNetTag( str ) )
				{
						// The region starts at the token whose leading comments hold the opening
						// tag, so the tag itself travels with the copy.
						startToken = tt ;
						while ( true )
						{
							if( tt == oldClass.end )
							{
								// Records that the scan reached the class node's last token; the
								// outer loop then stops after one more step.
								flag = true;
								
							}

						// The region ends at tt when the comments in front of the next token hold
						// the closing tag.
						str = getSpecialTokenInfo(tt.next.specialToken);
						// isContainUserCodeEnd(); is used to check whether the tokens contains Ending Token or not
						if( isContainUserCodeEnd(str) )
						{
							// tt is still the old token; copyUserTokens swaps startToken and
							// endToken for clones, so the old chain is not relinked and the outer
							// scan can continue from tt.
							endToken = tt ;
	                                                copyUserTokens();        // to copy user added code to sourceTokens
							ASTMainClass newClass = cpyNewExt.getMainClass();
							Token temp = newClass.begin;
							Token braceToken = null;

							while( true )
							{
								// The copy goes just before the new class's opening brace, keeping
								// its place after the header parts.
								if( temp.next.image.equals("{") )
								{
									braceToken = temp.next;
									// The old text in front of the next token up to and including
									// the closing tag, in its original case; with OLDUSERTAG,
									// "x\n// User code ends here\n// y" gives "x\n// User code
									// ends here".
									String infoFromOld = getEndTagUserComment(str);	// extracts the comment from tag and store
									str = getSpecialTokenInfo(braceToken.specialToken);
									String infoFromNew = null;
									if(str != null)
									{
										infoFromNew = getEndTagUserComment(str);
									}
									if ( infoFromNew != null )
									{
										// infoFromNew is a prefix of str, so this leaves the brace
										// only the text after the new file's closing tag.
										String s = str.substring(infoFromNew.length());
										braceToken.specialToken = new Token(s);
									}
									// The copied start token gets the new file's text up to its
									// closing tag, then its own leading comments, so what closed
									// the new region stays in front of the inserted one.
									String ts = getSpecialTokenInfo(startToken.specialToken);
									if(ts  != null)
									{
										if(infoFromNew == null)
										{
											infoFromNew = new String();	
										}
										infoFromNew = infoFromNew + "\n" + ts;
									}
									if(infoFromNew != null)
									{
										startToken.specialToken = new Token(infoFromNew);
									}
									// The brace then gets the old closing text followed by its
									// remaining text, so the copied region's closing tag sits
									// between the region and the brace.
									str  = getSpecialTokenInfo(braceToken.specialToken);
									if(str != null)
									{
										if(infoFromOld == null)
										{
											infoFromOld = new String();
										}
										infoFromOld = infoFromOld + "\n" + str;
									}
									if ( infoFromOld != null )
									{
										braceToken.specialToken = new Token(infoFromOld);
									}
									// Because temp.next was the brace, linking the clones between
									// temp and the brace drops no token of the new file.
									temp.next = startToken;
									endToken.next = braceToken;
									break;
								}
							temp = temp.next;
							}
							break;
						}
						// A region with no closing tag before the body's "{" is not copied.
						if( tt.next.image.equals("{") )
						{
							break;
						}
						tt = tt.next;
					}
				}
			}
			if( tt.image.equals("{") )
			{
				break;
			}
		if( tt == oldClass.end )
		{
			break;
		}

		tt = tt.next;
		
		if( flag )
		{
			break;
		}
		}
	}
	/** 
	 * This method is used to copy user Tokens from oldExtractor to sourceToken in outputExtractor
	 */
	public void copyUserTokens()
	{
		// Clones each token from startToken to endToken along next and links the clones in the
		// same order; for A, B, C with start A and end C it builds A', B', C' and sets startToken
		// to A' and endToken to C'.
		Token temp = startToken;
		Token copyPrev = (Token)startToken.clone();
		Token userStart = copyPrev;
		// A one-token region needs no walk; start and end become the same clone.
		if( temp == endToken )
		{
			startToken = userStart;
			endToken = userStart;
			return;
		}
		// If endToken cannot be reached from startToken, the walk runs to the chain's end and both
		// fields keep their old values.
		while(temp.next != null)
		{
			temp = temp.next;
			Token copy = (Token)temp.clone();
			copyPrev.next = copy;
        		copyPrev = copyPrev.next; 
			// Identity comparison: the walk stops at the exact token object the caller chose, not
			// at one with equal text.
			if( temp == endToken )
			{
				startToken = userStart;
				endToken = copy;
				break;
			}
		}
	}
	/**
	 * Merge Method for Fields
	 */
	public void fieldMerging()
	{

              // For each body member whose leading comments open a user region, the region grows
              // member by member until the following member carries the closing tag; that member,
              // the anchor, is looked up in the new class and the clones are inserted just before
              // it.
              ASTMainClass oldClass = oldExt.getMainClass(); 
              ASTMainClass newClass = cpyNewExt.getMainClass(); 

              int memberCount = oldClass.jjtGetNumChildren();
              boolean inBody = false;
              for ( int i = 0 ; i < memberCount ; i++ ) 
              {

			Token firstToken = ((SimpleNode)oldClass.jjtGetChild(i)).begin;
			// Members before the class body are skipped. inBody turns on at the member starting
			// with "{" or "implements" and stays on.
			if( firstToken.image.equals("{") || firstToken.image.equals("implements") )
			{
				inBody = true;
			}
                        else if( inBody )
                        {
			  String str = getSpecialTokenInfo( (((SimpleNode)oldClass.jjtGetChild(i))).begin.specialToken);
                          boolean methodFlag = false;
                          // critical marks a region that runs to the last member; it is then
                          // placed after the new class's last member.
                          boolean critical = false;
                          String infoFromOld = new String();
                          String infoFromNew = new String();
                          if( isContainUserCodeBegin( str ) )
                          {
                                  if( !checkForOnlyAdventNetTag( str) )
                                  {
                                      SimpleNode node = null;
                                      startToken = ((SimpleNode) oldClass.jjtGetChild(i)).begin;
                                      Token token;
                                      methodFlag = false;
                                      boolean flag;
                                      String anchorText = new String();
                                      flag = false;
                                      while(true)
                                      {
                                          // The old class's last member closes the region with no
                                          // anchor, and the closing text is read from the token
                                          // after it.
                                          if(i == memberCount -1)
                                          {
                                              endToken = ((SimpleNode)oldClass.jjtGetChild(i)).end;
                                              // Passing endToken.next itself, not its special
                                              // token, also appends that token's image after its
                                              // comments; getEndTagUserComment cuts at the tag, so
                                              // the extra image is dropped when the tag is
                                              // present.
                                              str = getSpecialTokenInfo( endToken.next );
                                              infoFromOld = getEndTagUserComment( str );
                                              critical = true;
                                              break;
                                          }
                                          else
                                          {
                                              // The closing tag is sought in the comments in front
                                              // of the next member, so when found the region ends
                                              // with member i.
                                              token = ((SimpleNode)oldClass.jjtGetChild(i + 1)).begin.specialToken;
                                              str = getSpecialTokenInfo(token);
                                              if(isContainUserCodeEnd(str))
                                              {
                                                  flag = true;
                                                  endToken = ((SimpleNode) oldClass.jjtGetChild(i)).end;
                                                  str = getSpecialTokenInfo(endToken.next);
                                                  infoFromOld = getEndTagUserComment(str);
                                                  // A non-method anchor is keyed by its token images
                                                  // joined with no whitespace, such as "intcount=0;";
                                                  // a method anchor by its signature.
                                                  if(!(oldClass.jjtGetChild(i + 1) instanceof ASTMethodDecl))
                                                  {
                                                      anchorText = new String();	                                                      
                                                      Token token1 = ((SimpleNode)oldClass.jjtGetChild(i + 1)).begin;
                                                      do
                                                      {
                                                          anchorText = anchorText + token1.image;
                                                          if(token1 == ((SimpleNode)oldClass.jjtGetChild(i + 1)).end)
                                                          {
                                                              break;
                                                          }
                                                          token1 = token1.next;
                                                      } while(true);
                                                  }
                                                  else
                                                  {
                                                      methodFlag = true;
                                                      anchorText = ((ASTMethodDecl)oldClass.jjtGetChild(i + 1)).signature;
                                                  }
                                                  break;
                                              }
                                              if(flag)
                                              {
                                                  break;
                                              }
                                              // The member joins the region; as i is also the
                                              // outer loop's index, members taken into a region
                                              // are not scanned again.
                                              i++;
                                          }
                                      }
                                      copyUserTokens();	
                                      boolean anchorFound = false;
                                      Token temp = null;
                                      if( !critical )
                                      {
                                          // Looks for the anchor in the new class by the same key:
                                          // joined token text for non-methods, signature for
                                          // methods.
                                          for(int k = 0 ; k < newClass.jjtGetNumChildren() ; k++)
                                          {

                                              String cmpStr = new String();
                                              node = (SimpleNode)newClass.jjtGetChild(k);
                                              if( !methodFlag )
                                              {
                                                  for( Token t1 = node.begin ; t1 != null ; )
                                                  {
                                                      cmpStr += t1.image;
                                                      if(t1 == node.end)
                                                      {
                                                          break;
                                                      }
                                                      t1 = t1.next;
                                                  }
                                                  if(cmpStr.equals(anchorText))
                                                  {
                                                      anchorFound = true;
                                                      // The region is inserted after the end of the member
                                                      // before the match. When the match is the third
                                                      // child, it goes after the body's "{", which need not
                                                      // be one token on when classInfoMerging has put the
                                                      // old header region in front of it.
                                                      node = (SimpleNode)newClass.jjtGetChild(k - 1);
                                                      if( k == 2 )
                                                      {
                                                          temp = node.end.next;
                                                          while( !temp.image.equals("{") )
                                                          {
                                                              temp = temp.next;
                                                          }
                                                      }
                                                      else
                                                      {
                                                          temp = node.end;
                                                      }
                                                      break;
                                                  }
                                              }
                                              else
                                              {
                                                  // Only method declarations are compared, so a
                                                  // constructor with an equal signature is never taken
                                                  // as a method anchor.
                                                  if(node instanceof ASTMethodDecl)
                                                  {
                                                      cmpStr = ((ASTMethodDecl)node).signature ;
                                                      if(cmpStr.equals(anchorText))
                                                      {
                                                          anchorFound = true;
                                                          node = (SimpleNode)newClass.jjtGetChild(k - 1);
                                                          if( k == 2 )
                                                          {
                                                              temp = node.end.next;
                                                              while( !temp.image.equals("{") )
                                                              {
                                                                  temp = temp.next;
                                                              }
                                                          }
                                                          else
                                                          {
                                                              temp = node.end;
                                                          }
                                                          break;
                                                      }
                                                  }
                                              }
                                          }
                                      }
                                      else 
                                      {
                                          // A region that ran to the old class's end goes after
                                          // the new class's last member.
                                          node = (SimpleNode)newClass.jjtGetChild(newClass.jjtGetNumChildren() - 1);
                                          temp = node.end;
                                          anchorFound = true;
                                      }
                                      // With no matching anchor the region is also placed after
                                      // the last member, so it is kept rather than dropped.
                                      if(!anchorFound)
                                      {
                                          node = (SimpleNode) newClass.jjtGetChild(newClass.jjtGetNumChildren() - 1);
                                          temp = node.end;
                                      }
                                      // The comment moves below follow classInfoMerging, with
                                      // temp.next, the member after the insertion point, in the
                                      // brace's role.
                                      str = getSpecialTokenInfo(temp.next.specialToken);
                                      if(str != null)
                                      {
                                          infoFromNew = getEndTagUserComment(str);
                                          if(infoFromNew != null)
                                          {
                                              temp.next.specialToken = new Token(str.substring(infoFromNew.length()));
                                          }
                                      }
                                      str = getSpecialTokenInfo(startToken.specialToken);
                                      if(str  != null)
                                      {
                                          if(infoFromNew == null)
                                          {
                                              infoFromNew = new String();
                                          }
                                          infoFromNew = infoFromNew + "\n" + str;
                                      }
                                      if(infoFromNew != null)
                                      {
                                          startToken.specialToken = new Token(infoFromNew);
                                      }
                                      str = getSpecialTokenInfo(temp.next.specialToken);
                                      if(str != null)
                                      {
                                          if(infoFromOld == null)
                                          {
                                              infoFromOld = new String();
                                          }
                                          infoFromOld = infoFromOld + "\n" + str;
                                      }
                                      if(infoFromOld != null)
                                      {
                                          temp.next.specialToken = new Token(infoFromOld);
                                      }
                                      // tt keeps the token that followed temp so the clones can be
                                      // linked between them; for an old body "int a; [region: int
                                      // b;] void f()" with anchor f, the copy of int b; lands
                                      // after the member before f in the new class.
                                      Token tt = temp.next;
                                      temp.next = startToken;
                                      endToken.next = tt;
                                 }
                          }
                      }
	          }	                              
        }
	/*
	 * This method is used to locate the user comments and user defined source codes from an ending tag
	 */
	public static String getEndTagUserComment(String str)
	{
		String str1 = str.toLowerCase();
        int i = str1.indexOf(getEndingUserTag());
        if(i != -1)
        {
            str = str.substring(0, i + getEndingUserTag().length());
            return str;
        } 
        return null;
	}
	
	public static String getEndTagUserCommentWithoutTag(String str)
	{
		// Same search as getEndTagUserComment but cut before the tag, so the same example gives
		// "a\n".
		String str1 = str.toLowerCase();
	    int i = str1.indexOf(getEndingUserTag());
	    if(i != -1)
	    {
	            str = str.substring(0, i);
	            return str;
	    } 
	return null;
	}
	
	/*
	 * This method is used to choose the ending user tag according to the type of file
	 */
	public static String getEndingUserTag()
	{
		// Maps tagType to that style's lowercase closing tag; the AdventNet style closes a user
		// region with the line where generated code starts again. Any other tagType, including the
		// initial empty one, gives null.
		if(tagType.equals("ADVENTNETTAG"))
			return "// adventnet code starts here";
		else if(tagType.equals("OLDUSERTAG"))
			return "// user code ends here";
		else if(tagType.equals("NEWUSERTAG"))
			return "/* user code ends here */";
		return null;
	}
	/**
	 * Returns the Extractor containing the Merged code 
	 */
	public Extractor getResultExtractor()
	{
		// Holds the merged code only after mergeUserCode has run.
		return cpyNewExt;
	}
	/**
	 * This method returns user comments and source code as String from Token
	 */
	public static String getSpecialTokenInfo(Token token)
	{
		// Each step moves to token.specialToken and puts its image in front of the text so far, so
		// a chain C to B to A yields "ABC"; a null token yields "".
		String str = new String();
		for(; token != null; token = token.specialToken)
		{
			str = token.image + str;
		}
		return str;
	}
	/*
	 * This method is used to find the index of starting tag such that user comments can be extracted from it.
	 */
	public static String getStartTagUserComment(String str)
	{

		// Unlike the closing-tag helpers this search is case-sensitive and takes the last opening
		// tag, returning the text from that tag on, or null.
		int i = str.lastIndexOf(getStartingUserTag());
		if(i != -1)
		{
			str = str.substring(i);
			return str;
		} 
		return null;
	}
	public static String getStartingUserTag()
	{
		return "/* User code starts here */";
	}
	public static String getWarningTag()
	{
		return "\n// WARNING : Check User Code";
	}
        public static int get_input(String mesg)
        {
            // Integer.MIN_VALUE is returned when reading fails or the line is not an integer; it
            // lies outside 0 to 3, so packageMerging's loop asks again.
            int value = Integer.MIN_VALUE;
            System.out.print(mesg);
	    DataInputStream data_in = new DataInputStream(System.in);
	    try
	    {
               // A null line at end of input lands in the catch-all branch, since parseInt rejects
               // null.
               value = Integer.parseInt(data_in.readLine());	
	    }
	    catch(IOException e)
	    {
        			System.out.print("Error while reading integer\n");
	    }
	    catch(Exception e)
	    {
        			System.out.println("Not a valid input ");
	    }
	    return value;
     }
     /**
      * Merge Method for Import Declarations
      */
     public void importMerging ()
     {
                // Scans the old import tokens for a user region and inserts its clones right after
                // the new file's last import.
                ASTImportDecls oldImports  = oldExt.getImportDecls();
                Token tt = oldImports.begin;
                if(tt == null)
                {
                        return;
                }
                boolean flag = false;
                String str;
                while(tt != null)
                {
                        str = getSpecialTokenInfo(tt.specialToken);
                        if( isContainUserCodeBegin( str ) )
                        {
                                if( !checkForOnlyAdventNetTag( str ) )
                                {
                                        startToken = tt;
                                        while(true)
                                        {
                                                if(tt == oldImports.end)
                                                {
                                                   flag = true;
                                                }

                                                str = getSpecialTokenInfo(tt.next.specialToken);
                                                if( isContainUserCodeEnd( str ) )
                                                {
                                                    endToken = tt;
                                                    copyUserTokens();		// to copy user added code to sourceTokens
                                                    ASTImportDecls newImports = cpyNewExt.getImportDecls(); 
                                                    // Captured before splicing so the clones can be
                                                    // linked in front of it.
                                                    Token temp = newImports.end.next;

                                                      // The comment moves below follow classInfoMerging,
                                                      // with temp, the first token after the new imports,
                                                      // in the brace's role.
                                                      String infoFromOld = getEndTagUserComment(str);
                                                      str = getSpecialTokenInfo(temp.specialToken);
                                                      String infoFromNew = null;
                                                      if(str != null)
                                                      {
                                                              infoFromNew = getEndTagUserComment(str);
                                                      }
                                                      if ( infoFromNew != null )
                                                      {
                                                              String s = str.substring(infoFromNew.length());
                                                              temp.specialToken = new Token(s);
                                                      }
                                                      String ts = getSpecialTokenInfo(startToken.specialToken);
                                                      if(ts  != null)
                                                      {
                                                              if(infoFromNew == null)
                                                              {
                                                                      infoFromNew = new String();	
                                                              }
                                                              infoFromNew = infoFromNew + "\n" + ts;
                                                      }
                                                      if(infoFromNew != null)
                                                      {
                                                              startToken.specialToken = new Token(infoFromNew);
                                                      }
                                                      str  = getSpecialTokenInfo(temp.specialToken);
                                                      if(str != null)
                                                      {
                                                              if(infoFromOld == null)
                                                              {
                                                                      infoFromOld = new String();
                                                              }
                                                              infoFromOld = infoFromOld + "\n" + str;
                                                      }
                                                      if ( infoFromOld != null )
														{
														   temp.specialToken = new Token(infoFromOld);
														}

													newImports.end.next = startToken;
													endToken.next = temp;
													break;
												}
												// A region with no closing tag after the last
												// import is not copied.
												if(flag)
												{
													break;
												}
												tt = tt.next;
											}
										}
									}
						// The scan ends at the import node's last token, or once the inner loop
						// has passed it as recorded in flag.
						if(tt == oldImports.end)
						{
								break;
						}
						tt = tt.next;
						if(flag)
						break;
		}
	}

    
	public static boolean  isContainUserCodeBegin( String str )
	{
	  // Checks run in a fixed order and the first match sets tagType, so text holding both an
	  // AdventNet end line and a user start tag counts as ADVENTNETTAG; that style opens a user
	  // region with the line ending generated code.
	  str = str.toLowerCase();
	  if(str.indexOf("// adventnet code ends here") != -1)
	  {
		tagType = "ADVENTNETTAG";
		return true;
	  }
	  else if(str.indexOf("/* user code starts here */") != -1)
	  {
		tagType = "NEWUSERTAG";
		return true;
	  }
	  else if(str.indexOf("// user code starts here") != -1)
	  {
		tagType = "OLDUSERTAG";
		return true;
	  }
	    
	 return false;
	 }
	 
	 /*
	  * returns true if the string contains Ending tag of User Comment.
	  */
	public static boolean  isContainUserCodeEnd( String str )
	{
	 // Only the closing tag of the current tagType counts; a closing tag of another style, or any
	 // text while tagType is unset, gives false.
	 str = str.toLowerCase();
	 if(tagType.equals("ADVENTNETTAG"))
	 {
	   if(str.indexOf("// adventnet code starts here") != -1)
	   {
			return true;
	   }
	 }
	 else 
	 {
		if(tagType.equals("NEWUSERTAG"))
		 {
		   if(str.indexOf("/* user code ends here */") != -1)
		   {
				return true;
		   }
				
		 }
		else if(tagType.equals("OLDUSERTAG"))
	 	{
	   	if(str.indexOf("// user code ends here") != -1)
	   	{
			return true;
		}
	 	}
	 }
	    
	 return false;
	} 
	/**
 	* This method is used to merge user comments in methods and constructors. 
 	* oldConst is the Constructor of old extractor
 	*/
	public void mergeMethodDecl(ASTConstructor oldConst)
	{
                        // The first constructor of the new class with an equal signature is paired
                        // with the old one in a new MethodMerging; with no match nothing is merged
                        // for it.
                        String str = oldConst.signature;
                        ASTMainClass newClass =  cpyNewExt.getMainClass();
                        int childCount = newClass.jjtGetNumChildren();
                        SimpleNode method;
                        for(int i = 0; i < childCount; i++)
                        {
                               method = (SimpleNode)newClass.jjtGetChild(i);
                               if(method instanceof ASTConstructor)
                               {
                                     if(str.equals(method.signature))
                                     {
                                             new MethodMerging(oldConst, (ASTConstructor)method);
                                             break;
                                      }
                               }

                      }

	}

 	/**
 	* mergeMethodDecl(ASTMethodDecl oldMethodDecl) is used to merge user comments in methods and constructors.
 	* ASTMethod oldMethodDecl is MethodDeclaration of oldExtractor
 	*/
	
	public void mergeMethodDecl(ASTMethodDecl oldMethodDecl)
	{
                        // Same as the constructor variant, matching ASTMethodDecl nodes only.
                        String str = oldMethodDecl.signature;
                        ASTMainClass newClass =  cpyNewExt.getMainClass();
                        int childCount = newClass.jjtGetNumChildren();
                        SimpleNode method;
                        for(int i = 0; i < childCount; i++)
                        {
                               method = (SimpleNode)newClass.jjtGetChild(i);
                               if(method instanceof ASTMethodDecl)
                               {
                                     if(str.equals(method.signature))
                                     {
                                             new MethodMerging(oldMethodDecl,(ASTMethodDecl) method);
                                             break;
                                      }
                               }

                      }

	}

 	public void mergeUserCode()
   	{
		// Steps run in file order: package, imports, class header, fields, then method and
		// constructor bodies.
		packageMerging();	
		importMerging();
		classInfoMerging();
		fieldMerging();
		methodInfoMerging();
	}
	
	
	public void methodInfoMerging()
	{
	
		// Each method or constructor of the old class goes to the matching overload; other members
		// are left to fieldMerging.
		ASTMainClass oldClass = oldExt.getMainClass();
		SimpleNode method;
		int childCount = oldClass.jjtGetNumChildren();
		for(int i = 0; i < childCount; i++)
		{
			method = (SimpleNode)oldClass.jjtGetChild(i);
			if(method instanceof ASTMethodDecl)
			{
				mergeMethodDecl( (ASTMethodDecl)method);
			}
			else if(method instanceof ASTConstructor)
			{
				mergeMethodDecl( (ASTConstructor)method);
			}
		}
	}
	
	/* 
	 * This method compares user comments from two package information.
	 * packageMerging() is used for merging user comments under Package Information.
	 */
	public void packageMerging()
    {
		// Unlike the other steps, the whole old package declaration is copied, not just the tagged
		// region, and it replaces the new one.
		ASTPackage oldPack  = oldExt.getPackage();
                Token tt = oldPack.begin;
                if(tt == null)
                {
			return;
		}
		String str = getSpecialTokenInfo(tt.specialToken);
		// isContainUserCodeBegin(); is used to check whether the token contains the starting tag or not
                if( isContainUserCodeBegin( str ) )
				{
					// checkForOnlyAdventNetTag(); is used to check whether the token contains only the AdventNet tag or not
                    if( !checkForOnlyAdventNetTag( str ) )
                    {
						startToken= tt;
						String mesg ="Package Name Information is changed by the user in old file.\n Do you want to update it in new file?\n"; 
						String [] options = new String [4];
						options[0] = "Yes";
						options[1] = "Yes To All";
						options[2] = "No";
						options[3] = "No To All";
						int result = -1;
						// No prompt once either all-answer flag is set; while yesToAll is true the
						// package is copied without asking.
						if(!yesToAll && !noToAll)
                        {
                            if(uiFlag)
							{
								// showOptionDialog returns the chosen label's index, or -1 when
								// the dialog is closed, which matches no option below and copies
								// nothing unless yesToAll is set.
								result = JOptionPane.showOptionDialog(null, mesg, "Confirm Message",
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.INFORMATION_MESSAGE,
								null,
								options,
								null);
							}
                            else
							{
                                System.out.println(mesg);
                                String prompt = "Press (0)YES (1)YES_TO_ALL (2)NO (3)NO_TO_ALL : ";
                                do
								{
									result = get_input(prompt);
								}while(result < 0 || result > 3);
							}
						}
						if(result == YES_ALL_OPTION)
						{
							yesToAll = true;
						}
						else if(result == NO_ALL_OPTION)
						{
							noToAll = true;
						}
						// Yes copies this package only; Yes To All also sets yesToAll, skipping
						// the prompt for later files.
						if(( result == YES_OPTION ) || (yesToAll) )
						{
							startToken = oldPack.begin;
							endToken = oldPack.end;
							copyUserTokens();		// to copy user added code to sourceTokens
							ASTPackage cpyNewPack = cpyNewExt.getPackage();
							// The closing text is read from the old token after the package and
							// added to the new token after the package.
							Token temp = oldPack.end.next;
							String spTokenInfo = getSpecialTokenInfo(temp.specialToken);
							String userTokenInfo = getEndTagUserComment(spTokenInfo);
							temp = cpyNewPack.end.next;
							// When the old package has a closing tag and the token after the new
							// package already carries one, the old text is added without its own
							// tag so only one closing tag remains. Otherwise the old text is added
							// with its tag, if it had one.
							if(userTokenInfo != null && isContainUserCodeEnd(getSpecialTokenInfo(temp.specialToken)))
							{
								 String  strWithoutTag =getEndTagUserCommentWithoutTag(userTokenInfo);
								 temp.specialToken = new Token( strWithoutTag + "\n"  + getSpecialTokenInfo( temp.specialToken ) );
							}
							else if( userTokenInfo != null)
                            {
								temp.specialToken = new Token( userTokenInfo + "\n"  + getSpecialTokenInfo( temp.specialToken ) );
                            }
							else
   							{
							    temp.specialToken = new Token( getSpecialTokenInfo( temp.specialToken ) );
							}


							// The compilation unit now begins at the cloned package, so the new
							// package tokens are no longer reached from it, and the clone's end
							// leads into the token after the new package.
							cpyNewExt.getCompilationUnit().begin = startToken ;
							endToken.next = temp;
						}
					}
				}

	
        }
 
}
