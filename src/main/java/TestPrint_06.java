/*
 * Prints a PDF given as a URL argument on the print service with a fixed name. printURL gathers
 * the services that accept PDF data by URL and scans them for an exact, case-sensitive name match.
 * It throws if none matches and otherwise submits one job with an empty attribute set.
 */
import java.io.IOException;
import java.net.URL;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;

public class TestPrint_06 {

	public static void main(String[] args) throws PrintException, 
    IOException, Exception {

    URL url = new URL(args[0]);

    printURL(url);

}
    
    public static void printURL(URL url) throws Exception{
        DocFlavor df = DocFlavor.URL.PDF;
        // The flavor filter means a service with the right name but without PDF-by-URL support is
        // never returned, so that case also ends in "Printer not found".
        PrintService[] printers = PrintServiceLookup.lookupPrintServices(df,
            new HashPrintRequestAttributeSet());
        
        PrintService printService = null;
        for (PrintService ptr : printers) {
            if (ptr.getName().equals("Fax")) {
                printService = ptr;
                break;
            }
        }
        
        if (printService == null) {
            throw new IllegalStateException("Printer not found");
        }
            
            
        if (printService.isDocFlavorSupported(df)) {
            Doc doc = new SimpleDoc(url, df, null);
            DocPrintJob job = printService.createPrintJob();
            PrintRequestAttributeSet pas = new HashPrintRequestAttributeSet();
            job.print(doc, pas);
        }
    }
}
