/*
 * Recursively walks the directory named by the first argument, printing every entry name it visits
 * and printing it again when the name contains the second argument as a plain substring.
 */
import java.io.File;

public class ListFiles_02 {

	static String searchStg;
	static String tempStg;
	
	public static void findFiles(String directoryName) {
		File directory = new File(directoryName);

		// get all the files from a directory
		File[] fList = directory.listFiles();
		for (File file : fList) {
			// The pattern accepts any name without line terminators, so this block runs for
			// ordinary entries.
			if (file.getName().matches("^(.*?)")) {
				tempStg = file.getName();
				System.out.println("tempStg: " + tempStg);
				// The substring check is case-sensitive.
				if (tempStg.contains(searchStg)) {
					System.out.println("searchStgIN: " + searchStg);
					System.out.println("tempStg: " + tempStg);
				}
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
