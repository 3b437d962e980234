/*
 * Prints a PDF given as a URL argument on the system's default print service, but only if that
 * service accepts PDF data by URL; otherwise it returns without printing or reporting anything.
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

public class TestPrint_05 {

	public static void main(String[] args) throws PrintException, 
    IOException, Exception {

    URL url = new URL(args[0]);

    printURL(url);

}
    
    public static void printURL(URL url) throws Exception{
        DocFlavor df = DocFlavor.URL.PDF;

        PrintService firstPs = PrintServiceLookup.lookupDefaultPrintService();
        // The lookup gives null when no default print service is configured.
        if (firstPs == null) {
            throw new IllegalStateException("No default printer found");
        }
        if (firstPs.isDocFlavorSupported(df)) {
            Doc doc = new SimpleDoc(url, df, null);
            DocPrintJob job = firstPs.createPrintJob();
            PrintRequestAttributeSet pas = new HashPrintRequestAttributeSet();
            job.print(doc, pas);
        }
    }
}
