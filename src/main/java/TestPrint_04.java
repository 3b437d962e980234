/*
 * Prints a PDF given as a URL on the command line to one named print service. main turns the first
 * argument into a URL and passes it to printURL. printURL asks the print lookup for every service
 * that accepts PDF data by URL, lists them, picks the one whose name equals a fixed string and
 * submits a single job to it.
 */
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;

public class TestPrint_04 {

	public static void main(String[] args) throws PrintException, 
    IOException, Exception {

    // args[0] must be present and be a well-formed URL, or this throws before any printer lookup
    // happens.
    URL url = new URL(args[0]);

    printURL(url);

}
    
    public static void printURL(URL url) throws Exception {

        DocFlavor docFormat = DocFlavor.URL.PDF;        
        PrintService printService = 
            PrintServiceLookup.lookupDefaultPrintService();
        
        // Only services that accept the URL PDF flavor come back, so an empty array means no
        // installed printer can take this document.
        PrintService[] printers = 
            PrintServiceLookup.lookupPrintServices(docFormat, 
                new HashPrintRequestAttributeSet());

        
        if (printers.length == 0) {
            throw new IllegalStateException("No Printer found");
        }
        
        
        System.out.println("Available printers: " + Arrays.asList(printers));
        
        printService = null;
        for (PrintService ptr : printers) {
            // The match is exact and case-sensitive, and the first matching service wins.
            if (ptr.getName().equals("PDFCreator")) {
                printService = ptr;
                break;
            }
        }
        
        if (printService == null) {
            throw new IllegalStateException("Printer not found");
        }
        
        DocPrintJob job = printService.createPrintJob();
        Doc doc = new SimpleDoc(url, docFormat, null);
        job.print(doc, new HashPrintRequestAttributeSet());

    }    

}
