/*
 * Rejects a whole inserted chunk when any of its characters lies between 0x391 and 0xFFE5. It does
 * this by returning an empty replacement. Returning null keeps the input exactly as typed.
 */
package com.taldarex.wuye.V2.login.util;

import android.text.InputFilter;
import android.text.Spanned;

public class UserNameFilter implements InputFilter {
     @Override
     public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
          // A single out-of-range character in a paste discards the entire paste, not just that
          // character.
          for (int i = start; i < end; i++) {
               if (!checkChar(source.charAt(i))) {
                    return "";
               }
          }
          return null;
     }
     public boolean checkChar(char c){
          if(c<0x391||c>0xFFE5){
               return true;
          }else {
               return false;
          }
     }
}
