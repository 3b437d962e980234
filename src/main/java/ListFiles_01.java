/*
 * Recursively walks the directory named by the first argument and prints every entry whose name
 * fully matches the regular expression given as the second argument.
 */
import java.io.File;

public class ListFiles_01 {

	static String searchStg;
	
	public static void findFiles(String directoryName) {
		File directory = new File(directoryName);

		// get all the files from a directory
		File[] fList = directory.listFiles();
		for (File file : fList) {
			// Whole-name match: "a.pdf" fails against "pdf" but passes ".*pdf".
			if (file.getName().matches(searchStg)) {
				System.out.println("searchStgIN: " + searchStg);
				System.out.println("file: " + file.getAbsolutePath());
			}
			if (file.isDirectory()) {
				findFiles(file.getAbsolutePath());
			}
		}
	}

	public static void main(String[] args) throws Exception {

		String directoryName = args[0];
		searchStg = args[1];

		findFiles(directoryName);

	}

}
