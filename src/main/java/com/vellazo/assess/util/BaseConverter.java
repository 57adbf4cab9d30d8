/*
 * Converts digit strings between bases by way of decimal: parseToDecimal sums each digit's value
 * times a power of the base, and the hex and binary methods pass that decimal string back through
 * Integer to render the target base.
 */
package com.vellazo.assess.util;

public class BaseConverter {
  public String hexToBinary(String hex) {
    // For "1a", parseToDecimal gives "26", which becomes the int 26 and prints as "11010".
    return Integer.toBinaryString(new Integer(parseToDecimal(hex, 16)));
  }

  public String binaryToHex(String binary) {
    return Integer.toHexString(new Integer(parseToDecimal(binary, 2)));
  }

  public String parseToDecimal(String base, int basenum) {
    int result = 0;
    for (int i = 0; i < base.length(); i++) {
      // Characters outside 0-9 and a-f (either case) count as 0, so unexpected input does not
      // throw.
      int multiplier = digitValue(base.substring(i, i + 1));
      double placeValue = Math.pow(basenum, base.length() - i - 1);
      // The compound assignment narrows the double product back to int.
      result += multiplier * placeValue;
    }
    return String.valueOf(result);
  }

  public int digitValue(String digit) {
    digit = digit.toLowerCase();
    int result = 0;
    for (int i = 0; i < 10; i++) {
      if (digit.equals(String.valueOf(i))) {
        result = i;
      }
    }
    if (digit.equals("a"))
      result = 10;
    if (digit.equals("b"))
      result = 11;
    if (digit.equals("c"))
      result = 12;
    if (digit.equals("d"))
      result = 13;
    if (digit.equals("e"))
      result = 14;
    if (digit.equals("f"))
      result = 15;
    return result;
  }

  public String toHexDigit(int inDecimal) {
    String result = String.valueOf(inDecimal);
    switch (inDecimal) {
    case 10:
      result = "a";
      break;
    case 11:
      result = "b";
      break;
    case 12:
      result = "c";
      break;
    case 13:
      result = "d";
      break;
    case 14:
      result = "e";
      break;
    case 15:
      result = "f";
      break;
    }
    return result;
  }

  public static void main(String[] args) {
    BaseConverter bc = new BaseConverter();
    // Reads "ff" as base ten, which traces to 15*10 + 15 = 165.
    System.out.println(bc.parseToDecimal("ff", 10));
  }
}
