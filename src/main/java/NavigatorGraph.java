import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A table of numbers read from a text file, one row a line: in a navigator file one row a frame,
 * the first column the time. datarr holds the rows and varr the columns.
 */
public class NavigatorGraph {
	public double[][] datarr;
	public double[][] varr;

	public NavigatorGraph(String navfile) throws IOException {
		ArrayList<double[]> rows = new ArrayList<double[]>();
		BufferedReader in = new BufferedReader(new FileReader(navfile));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.trim().isEmpty())
				continue;
			String[] fields = line.trim().split("\\s+");
			double[] row = new double[fields.length];
			for (int j = 0; j < row.length; j++)
				row[j] = Double.parseDouble(fields[j]);
			rows.add(row);
		}
		in.close();
		datarr = rows.toArray(new double[0][]);
		varr = new double[datarr[0].length][datarr.length];
		for (int i = 0; i < datarr.length; i++)
			for (int j = 0; j < varr.length; j++)
				varr[j][i] = datarr[i][j];
	}
}
