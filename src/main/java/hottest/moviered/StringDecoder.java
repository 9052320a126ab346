/*
 * Turns an encoded string back into text with a per-character formula, pairing each input
 * character with characters from two keys that repeat cyclically. Callers pass an encoded literal
 * and a short key and use the result as plain text.
 */
package hottest.moviered;

// Decodes a string by halving each character code and subtracting the matching characters of the key and of a fixed key
public class StringDecoder {

    public String decode(String value, String key){
        char[] A = value.toCharArray();
        char[] B = key.toCharArray();
        char[] C = "Acme Works Ltd.".toCharArray();

        char[] encode = value.toCharArray();
        int[] tempA = new int[A.length];
        int[] tempB = new int[B.length];
        int[] tempC = new int[C.length];
        int[] encodetempA = new int[encode.length];
        int a = 0; int b = 0; int c = 0;
        int counter_B = 0;
        int counter_C = 0;

        for(int i=0;i<A.length;i++){
            tempA[i]=(int)A[i];
            a+=tempA[i];
        }
        for(int i=0;i<B.length;i++){
            tempB[i]=(int)B[i];
            b+=tempB[i];
        }
        for(int i=0;i<C.length;i++){
            tempC[i]=(int)C[i];
            c+=tempC[i];
        }

        StringBuilder buffer = new StringBuilder();
        // Decode
        for(int i = 0;i<A.length;i++){
            if(counter_B>=(B.length)){
                counter_B=0;
            }
            if(counter_C>=(C.length)){
                counter_C=0;
            }
            // Integer division drops the low bit, so codes 200 and 201 both give 100; with a key
            // code of 40 and a fixed-key code of 50, the output code is 100-40-50=10. A negative
            // result wraps when cast to char.
            encodetempA[i] = tempA[i] / 2  -tempB[counter_B] -tempC[counter_C];
            encode[i]= (char)encodetempA[i];
            buffer.append(encode[i]);
            counter_B++;
            counter_C++;

        }
        return  buffer.toString();
    }
}
