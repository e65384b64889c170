/*
 * Reads a binary stack of image frames with a 16-byte header of four ints (version, frame count,
 * ydim, xdim), followed by pixels stored as doubles for version 0 or shorts for version 1.
 * OpenImageFile maps the file and copies every frame into the flat internal array through
 * UpdateImageArray, then rewinds to frame 0. UpdateImageArray finds pixels from the shared
 * FrameNumber and advances it, and JumpToFrame sets it. write_matrix writes the held frames out
 * with a version-1 header and short pixels.
 */
import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import utilities.FileNameManager;

public class GViewFormatDecoder extends ImageDecoderAdapter {

    RandomAccessFile  infile;
    int FrameNumber = 0;
    ArrayList    images;
    String       filename;
    String       imagepath = "";
    long frameposition=0;
    int orientation=2;
    byte [] internalframe = new byte[528];

    public static String navfilename;

    int width,height,numframes,pixelsize,framesize;
    long header_size=16;
    int xdim,ydim,iNumFrames,version=0;
    int [ ]  internal;

    FileChannel channel;
    ByteBuffer buf;

    public GViewFormatDecoder(){

	FrameNumber = 0 ;
    }

    //dummy routines -------------------------------------------------------------------

    public int  FilterOperation(int op1, int op2, int op3, int op4){ return 0;}// not implemented

    public int  CloseImageFile(int Handle){
	return -1;
    }

    public int  OpenImageFile(String Filename){

	int counter=0;
	try{

	    navfilename = FileNameManager.getInstance().FindNavFileName( Filename, "");
	    infile = new RandomAccessFile(Filename,"r");
	    version = infile.readInt();
	    iNumFrames = infile.readInt();
	    ydim = infile.readInt();
	    xdim = infile.readInt();
	    // Bytes per frame are 2 per pixel for shorts and 8 for version-0 doubles; for example,
	    // xdim 3 and ydim 2 give 12 or 48.
	    framesize = xdim*ydim*2;
	    if(version==0)    framesize = xdim*ydim*8;
	    System.out.println("frames="+iNumFrames+" xdim="+xdim+" ydim="+ydim+" version="+version);

	    channel = infile.getChannel();
	    buf= channel.map( FileChannel.MapMode.READ_ONLY,0, (int)channel.size());

	    // All frames, kept for write_matrix; then back to the first frame.
	    internal = new int[iNumFrames*xdim*ydim];
	    int [] plane = new int[xdim*ydim];
	    for (; counter < iNumFrames; counter++) {
		// A read failure, such as an index past the end of a short file, returns -1. It is turned
		// into an EOFException so the handler can report how many frames were read.
		if (UpdateImageArray(plane, xdim, ydim, 1) != 1) throw new EOFException();
		System.arraycopy(plane, 0, internal, counter*plane.length, plane.length);
	    }
	    // The loop left FrameNumber at iNumFrames; this puts it back on the first frame.
	    JumpToFrame(0, 0);

	}
	catch( java.io.EOFException e){
	    System.out.println("eof: number of frames read is "+counter);
	    return -1;
	}
	catch( java.io.IOException e){
	    System.out.println("error reading the file, please check...");
	    e.printStackTrace();
	    return -1;
	}

	return 1;

    }

    public void write_matrix(String outputName) {
    	try (RandomAccessFile outputFile = new RandomAccessFile(outputName, "rw")) {
			FileChannel fileChannel = outputFile.getChannel();
			MappedByteBuffer writer = fileChannel.map(
					FileChannel.MapMode.READ_WRITE, 
					0, 
					iNumFrames * xdim * ydim * 8 + header_size
			);
			writer.putInt(1);
			writer.putInt(iNumFrames);
			writer.putInt(ydim);
			writer.putInt(xdim);
			
			for(int a = 0; a < iNumFrames; a++) {
				for(int b = 0; b < ydim; b++) {
					for(int c = 0; c < xdim; c++) {
						// row b, column c of frame a
						writer.putShort((short) internal[ a *(xdim * ydim) + (b * xdim + c)]);
					}
				}
			}
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    }

    public int  FilterOperation(int n){
	return -1;
    }

    public String ReturnSupportedFilters(){
	return "no filters supported";

    }
    //end of the dummy part -------------------------------------------------------------


    public int  ReturnFrameNumber(){

	return FrameNumber;

    }


    public int JumpToFrame(int NewFrameNumber, int option){
	try{
	    // With framesize 12, frame 2 starts at byte 2*12+16 = 40. UpdateImageArray reads from the
	    // mapped buffer using FrameNumber, not this file pointer.
	    infile.seek(NewFrameNumber*framesize+header_size);
	}
	catch(java.io.IOException e){
	    System.out.println("error jumping in PicDecoder");
	}
	FrameNumber= NewFrameNumber;
	return NewFrameNumber;
    }



    public int   ReturnXYBandsFrames( int    bands[], int option){

	// The array must hold at least four entries, and one band is always reported.
	bands[0]=xdim;
	bands[1]=ydim;
	bands[2]=1;
	bands[3]=iNumFrames;

	return 1;
    }

    public int UpdateImageArray( int imageplane[], int dimx, int dimy, int dimz){

	switch (version) {
	case 0 :

	    // version 0 stores pixels as doubles
	    try{
		for(int i = 0 ; i <(dimx*dimy) ; i++){
		    // Pixel i of the current frame sits at byte 16 + 8i + FrameNumber*dimx*dimy*8. The int
		    // cast drops any fraction toward zero.
		    imageplane[i]=(int)buf.getDouble((int)header_size+(i*8)+(FrameNumber*(dimx*dimy*8)));

		}
		FrameNumber++;
	    }
	    catch (Exception e) {
	    	System.out.println("error reading into filebuffer in PicDecoder");
	    	return -1;
	    }



	    break;

	case 1 :
	    // version 1 stores pixels as shorts
	    try{

		for(int i = 0 ; i <(dimx*dimy) ; i++){

		    // The same layout with 2-byte values puts pixel i at 16 + 2i +
		    // FrameNumber*dimx*dimy*2.
		    imageplane[i]=buf.getShort(((int)header_size+(i*2)+(FrameNumber*(dimx*dimy*2))));

		}
		FrameNumber++;
	    }
	    catch (Exception e){
	    	System.out.println("error reading into filebuffer in PicDecoder");
	    	return -1;
	    }
	    break;
	}


	return 1;

    }



    public static void main( String args[] ){
	System.out.println("redshirt reader test");
	GViewFormatDecoder x = new GViewFormatDecoder();
	// args[0] is the file read and args[1] the file written, and writing happens only when the
	// open succeeded.
	if (x.OpenImageFile( args[0]) == 1)
	    x.write_matrix(args[1]);

    }
}
