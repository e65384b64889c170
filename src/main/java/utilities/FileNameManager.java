package utilities;

import java.io.File;

public class FileNameManager {
	static final FileNameManager instance = new FileNameManager();

	public static FileNameManager getInstance() {
		return instance;
	}

	/**
	 * The file's name with its extension replaced by .nav, in dir, or beside the file when dir is
	 * "".
	 */
	public String FindNavFileName(String file, String dir) {
		File f = new File(file);
		String name = f.getName();
		if (name.lastIndexOf('.') > 0)
			name = name.substring(0, name.lastIndexOf('.'));
		return new File(dir.equals("") ? f.getParent() : dir, name + ".nav").getPath();
	}
}
