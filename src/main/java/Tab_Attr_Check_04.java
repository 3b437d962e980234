import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/******
* Description of Tab_Attr_Check_04
* 
*     1. get key attribute values from tsv
*        a. Doc# *required
*        b. Doc Rev *required
*        c. revertTo (for Doc Title; doc number) *required
*        d. file name (must match to a content file name you save off) *required
*        e. creoPartInstance (for Doc Name) if empty, assign to Doc#
*        f. Section_Code
*        g. Item
*        h. Order
*        i. SL
*        j. ECTech
*     
*     2. write the values to the log file
*
******/
public class Tab_Attr_Check_04 {

  static FileReader reader = null;
  static BufferedReader br = null;
  static InputStreamReader isreader = null;

  static File dirBulkQueue = new File("D:/PTC/Windchill/EXAMPLECO/Bulkload/DWG_Bulkload/tsvs_small/");
  static PrintStream expfl;
  static List<File> tsvFiles = new ArrayList<File>();

  static String theDocumentLocation;
  static String theFileName;
  static String theDocumentNumber;
  static String theDocumentRev;
  static String theDocumentName;
  static String theDocumentSL;
  static String theECTech;
  static String theSectionCode;
  static String theOrder;
  static String theItem;
  static String ecnName;
  static String logging;
  static String dtStg;
  /**
   * Listed at class load, before the log exists, so this run's log is not included. The folder
   * must exist, since listFiles returns null otherwise and the loop needs an array. The file order
   * is not fixed.
   */
  static File[] dataFiles = dirBulkQueue.listFiles();


  public static void main(String[] args) throws Exception {
    startLoad();
  }

  public static void startLoad() throws IOException {

    /** date time stamp **/
    dtStg = new SimpleDateFormat("MMddyy_HHmmss", Locale.getDefault()).format(new Date());

    try {
      /** start PrintStream for outputting log for users **/
      expfl = new PrintStream(new FileOutputStream(new File(dirBulkQueue, "Tab_Attr_Check_04_attr_test_" + dtStg + ".txt")));
    } catch (FileNotFoundException e) {
      System.out.println("Error Caught: " + e.toString());
      // Without a log file, no tsv is read.
      return;
    }

    expfl.println("GOT IN.");

    /** collect the tsv files in the target directory **/
    int lineCount = 0;
    for (File file : dataFiles) {
      if (file.getName().endsWith(".tsv")) {
        tsvFiles.add(file);
        // ISO_8859_1 decodes every byte, so invalid UTF-8 cannot stop the count. Line breaks match
        // in both encodings, so the count equals the lines later read.
        lineCount += Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1).size();
      }
    }

    /** variables used in tsv reading and data input into repeated loop calls **/
    String[][] rows = new String[lineCount][10];
    String line = "";
    String tab = "\t";
    int row = 0;
    BufferedReader br_t = null;
    String stringToBeReplaced = "\u964D";

    /** loop through the tsv files **/
    for (File file : tsvFiles) {

      /** open the tsv file **/
      try
      {
        br_t = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
      }
      catch(UnsupportedEncodingException e)
      {
        expfl.println("Error Caught: "+e.toString());
      }
      catch(FileNotFoundException e)
      {
        expfl.println("Error Caught: "+e.toString());
        continue;
      }

      expfl.println("tsv: " + file);

      /** read in tsv info - 1 line at at time **/
      int first = row;
      try {

        // An empty line ends this file; the lines after it are skipped.
        while (((line = br_t.readLine()) != null) && !line.isEmpty()) {

          /** replace faulty characters from tsvs **/
          if (line.contains(stringToBeReplaced)){
            System.out.println("found faulty japanese char, replacing, " + stringToBeReplaced);
            line = line.replace(stringToBeReplaced, "");
          }

          // Limit -1 keeps trailing empty fields. Each line needs 11 fields (0 to 10). With fewer,
          // the exception ends this file, and the partial row is left uncounted for the next file
          // to overwrite.
          String[] tabSplits = line.split(tab, -1);
          rows[row][0] = tabSplits[0];

          rows[row][1] = tabSplits[1]; //File Name

          rows[row][2] = tabSplits[2]; //Doc#

          rows[row][3] = tabSplits[3]; //Doc Rev

          /** creoPartInstance (for Doc Name)
           * If Doc Name is empty or shorter than 2 characters, set it to Doc#
           **/
          if (tabSplits[4].trim() == null || tabSplits[4].trim().isEmpty() || (tabSplits[4].trim().length() < 2)){
            // Trimmed length under 2 falls back to Doc#: " A " becomes Doc#, while " AB " is
            // stored untrimmed.
            rows[row][4] = tabSplits[2];  //Doc Name
          } else {
            rows[row][4] = tabSplits[4];  //Doc Name
          }

          // tsv column 5 is skipped; columns 6 to 10 fill slots 5 to 9.
          rows[row][5] = tabSplits[6]; //SL

          rows[row][6] = tabSplits[7]; //EcnTech

          rows[row][7] = tabSplits[8]; //section code

          rows[row][8] = tabSplits[9]; //Order

          rows[row][9] = tabSplits[10]; //Item
          row++;

        }
      }
      catch (IOException | ArrayIndexOutOfBoundsException e) {
        // Open errors go to the log, but read and column errors go only to the console. Rows
        // stored before the error are still logged.
        System.out.println("Error Caught: "+e.toString());
        System.out.println("\nThere was an error or null value in the TSV file.");
        System.out.println( e.toString());
        System.out.println("TSV ERROR: "+ file.getName() + "\n");
      }
      finally {
        br_t.close();
      }

      expfl.println("\n\n++++++++++++++++++++++\n\n");

      /** read in values from each line in tsv (from above) **/
      for (int x = first; x < row; x++){

        theFileName = rows[x][1];//B File Name *required
        theDocumentNumber = rows[x][2];//C Doc# *required
        theDocumentRev = rows[x][3];//D Doc Rev *required
        theDocumentName = rows[x][4];//E Doc Title
        theDocumentSL = rows[x][5];//F Serial Range *required
        // "7" becomes "SL7"; an empty field becomes "SL".
        theDocumentSL = "SL" + theDocumentSL;//F Serial Range *required
        theECTech = rows[x][6];//G ECTech
        // Upper-cased first, so any case of "techdata" becomes "NULL", and "x+y" is logged as
        // "XY".
        theECTech = theECTech.toUpperCase();
        if (theECTech.equalsIgnoreCase("TECHDATA")){
          theECTech = "NULL";
        }
        if (theECTech.contains("+")){
          theECTech = theECTech.replace("+", "");
        }
        theSectionCode = rows[x][7];//H Section Code
        theOrder = rows[x][8];//I Order
        theItem = rows[x][9];//J Item

        /** write the gathered attribute values to the log file **/
        expfl.println("[1]theFileName: " + theFileName);
        expfl.println("[2]theDocumentNumber: " + theDocumentNumber);
        expfl.println("[3]theDocumentRev: " + theDocumentRev);
        expfl.println("[4]theDocumentName: " + theDocumentName);
        expfl.println("[5]theDocumentSL: " + theDocumentSL);
        expfl.println("[6]theECTech: " + theECTech);
        expfl.println("[7]theSectionCode: " + theSectionCode);
        expfl.println("[8]theOrder: " + theOrder);
        expfl.println("[9]theItem: " + theItem);
        expfl.println("\n\n++++++++++++++++++++++\n\n");

      }

    }


    /** flush and close the log file **/
    expfl.flush();
    expfl.close();

  }
}
