/*
 * Declares lifecycle methods that are all empty, so they do nothing.
 */
package valneRen.game;

public class DepotManage {

	public static void init(){

	}

	public static void run(){

	}

	public static void destroy(){

	}

	public static void draw(){


	}


}
