package unnamed;

public final class UnicodeEscapeMatcher extends AbstractMatcher {

  @Override
  public final String toString() {
    char[] charArray = new char[6];
    charArray[0] = '\\';
    charArray[1] = 'u';
    char[] hexChars = "0123456789ABCDEF".toCharArray();
    int value = 44;
    
    for (int i = 0; i < 4; ++i) {
      charArray[5 - i] = hexChars[value & 15];
      value >>= 4; 
    } 

    String s = String.copyValueOf(charArray);
    return CommonUtils.concat("CharMatcher.is('", s, "')");
  }
}
