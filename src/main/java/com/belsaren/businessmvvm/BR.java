/*
 * Assigns a fixed integer id to each name listed here, one public constant per name, starting at 0
 * and counting up by 1 with no gaps. The ids follow the ASCII order of the names, so an uppercase
 * letter sorts before any lowercase one.
 */
package com.belsaren.businessmvvm;

public class BR {
  /**
   * _all holds 0 because its leading underscore sorts before the lowercase first letter of every
   * other name.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int beans = 2;

  public static final int bottomVM = 3;

  public static final int choose = 4;

  public static final int click = 5;

  public static final int clickback = 6;

  public static final int clickevent = 7;

  public static final int content = 8;

  public static final int data = 9;

  public static final int databean = 10;

  public static final int databeans = 11;

  public static final int event = 12;

  public static final int grammarTreasureContent = 13;

  public static final int grammarTreasureLesson = 14;

  public static final int grammerendvm = 15;

  public static final int index = 16;

  /**
   * itemVm gets 17 and itemclick gets 18 because uppercase V sorts before lowercase c.
   */
  public static final int itemVm = 17;

  public static final int itemclick = 18;

  public static final int onclick = 19;

  public static final int page = 20;

  public static final int picccvm = 21;

  public static final int picdetVM = 22;

  public static final int popVm = 23;

  public static final int practiceAnalysis = 24;

  public static final int practiceAnswer = 25;

  public static final int practiceEvaluation = 26;

  public static final int practiceInfo = 27;

  public static final int presentionVM = 28;

  public static final int sentence = 29;

  public static final int simpleselectvm = 30;

  public static final int ssfragmentVm = 31;

  public static final int ssvm = 32;

  public static final int testvm = 33;
}
