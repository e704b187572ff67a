/*
 * Shifts each character of a string through a 62-symbol letter-and-digit table by the byte value
 * of a repeating key. encrypt uses the stored key set by setKey, while decipher subtracts the
 * bytes of a key it is given.
 */
package valneRen.game;

public class GbCipher {

		private static String abc = "CIPHER_KEY_PLACEHOLDER";
		public static void setKey(String s){
			abc = s;
		}

		
		 /**
		  * 26 upper-case letters, 26 lower-case letters and 10 digits, so 62 symbols; the position
		  * in this table is the value that gets shifted.
		  */
		 static char[] words={
		     'A','B','C','D','E','F','G','H','I','J','K',
		     'L','M','N','O','P','Q','R','S','T','U','V',
		     'W','X','Y','Z','a','b','c','d','e','f','g',
		     'h','i','j','k','l','m','n','o','p','q','r',
		     's','t','u','v','w','x','y','z','0','1','2',
		     '3','4','5','6','7','8','9'};
		  
		//加密，最简单的移位加密
		 public static String encrypt(String key){
			 
		//将字符串key转换成字符数组.            
			 char[] ch = key.toCharArray();
			 
		//获取到abc的ASCII码（byte类型）
			 byte[] per = abc.getBytes();
			 
			 // The key bytes are cycled: with a 3-byte key, characters 0, 3, 6 and so on use byte
			 // 0.
			 int perIdx = 0;

		//逐位移位
			 for(int i=0;i<ch.length;++i){
		           
		//取字符在表中的位置，加上abc对应位的ASCII码，再转换成表中对应的字符
				 ch[i]=getCharInArray(getIndex(ch[i])+per[perIdx++]);

		//abc循环暗码
			 	if(perIdx==per.length) perIdx=0;
			 }
			 return new String(ch);
			 }
		  
		//解密，与加密相反算法
			 public static String decipher(String password,String key){
				 
			//将字符串password转换成字符数组  
				 
				 char[] ch = password.toCharArray();    
				 byte[] per = key.getBytes();
				 int perIdx = 0;
			 for(int i=0;i<ch.length;++i){     
			//取字符在表中的位置，减去key对应位的ASCII码
				 ch[i]=getCharInArray(getIndex(ch[i])-per[perIdx++]);
			//循环暗码
			 if(perIdx==per.length) perIdx=0;
			 }
			 return new String(ch);
			 }
		   /**
		    * Linear search; returns -1 for characters not in the table, and that -1 is still
		    * shifted like an index.
		    */
		   public static int getIndex(char c){
			   for(int i=0;i<words.length;++i){
		         if(words[i]==c)
		            return i;
			   }
			   return -1;
			 }
		   public static char getCharInArray(int i){
		            // Wraps any shift, including negative ones: i = -3 gives -3 % 62 = -3, plus 62
		            // = 59, which is '7'.
		            i = i%words.length;
		            if(i<0) i += words.length;
		         return words[i];
		   }
		}
