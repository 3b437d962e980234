/*
 * Finds the print services that accept pageable documents, picks the one whose name matches a
 * fixed string exactly, and sends a fixed PDF file to it as an auto-detected input stream. If no
 * services are found, or none has that name, it throws IllegalStateException before opening the
 * file.
 */
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;

public class TestPrint_03 {

    public static void main(String[] args) throws PrintException, IOException {
 
        // Only services that support the PAGEABLE flavor with an empty attribute set are returned.
        PrintService[] printService = PrintServiceLookup.lookupPrintServices(
                DocFlavor.SERVICE_FORMATTED.PAGEABLE, new HashPrintRequestAttributeSet());
 
        if (printService.length == 0) {
            throw new IllegalStateException("No Printer found");
        }
 
        System.out.println("Available printers: " + Arrays.asList(printService));
 
        // Stays null unless a name matches exactly.
        PrintService myService = null;
        for (PrintService service : printService) {
            // case sensitive
            if (service.getName().equals("PDFCreator")) {
                myService = service;
                break;
            }
        }
 
        if (myService == null) {
            throw new IllegalStateException("Printer not found");
        }
 
        FileInputStream fis = new FileInputStream("D:/PTC/TestPrint_0001.pdf");
        // AUTOSENSE leaves format detection to the service, and the document has no attributes of
        // its own.
        Doc pdfDoc = new SimpleDoc(fis, DocFlavor.INPUT_STREAM.AUTOSENSE, null);
        DocPrintJob printJob = myService.createPrintJob();
        try {
            // The stream is closed in finally whether printing succeeds or throws.
            printJob.print( pdfDoc, new HashPrintRequestAttributeSet() );
        } finally {
            fis.close();
        }
 
    }
 
}
