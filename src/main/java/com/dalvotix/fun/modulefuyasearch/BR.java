/*
 * Holds the integer ids that data binding uses for bindable properties and layout variables in
 * this module. Each name maps to one fixed int, and binding classes compare against these in
 * setVariable and onFieldChange to decide which flags to mark dirty.
 */
package com.dalvotix.fun.modulefuyasearch;

public class BR {
  /**
   * Id 0 signals that every property of an observable changed at once.
   */
  public static final int _all = 0;
  public static final int boy = 1;
  public static final int clicker = 2;
  public static final int country = 3;
  public static final int diamons = 4;
  public static final int endTime = 5;
  public static final int fragmentLayout = 6;
  public static final int freeTip = 7;
  public static final int girl = 8;
  public static final int goods = 9;
  public static final int input = 10;
  public static final int inputText = 11;
  public static final int isCancleBtShow = 12;
  public static final int isConfirmBtShow = 13;
  public static final int isShow = 14;
  public static final int isSkipBtShow = 15;
  public static final int isSubTitleShow = 16;
  public static final int isTitleShow = 17;
  public static final int item = 18;
  public static final int mutedAudio = 19;
  public static final int position = 20;
  public static final int price = 21;
  public static final int searchEnabled = 22;
  public static final int select = 23;
  public static final int selectCid = 24;
  public static final int selectGood = 25;
  public static final int selectTag = 26;
  public static final int showChatRecycler = 27;
  public static final int showChatView = 28;
  public static final int showCountry = 29;
  public static final int showFreeTip = 30;
  public static final int showInput = 31;
  public static final int showMore = 32;
  public static final int showMoreWidget = 33;
  public static final int showPrice = 34;
  public static final int showPrompt = 35;
  public static final int showSendBtn = 36;
  public static final int showSendGift = 37;
  public static final int showWaitTime = 38;
  public static final int timer = 39;
  public static final int userInfo = 40;
  /**
   * Names differ in case, so userInfo and userinfo are separate ids.
   */
  public static final int userinfo = 41;
  /**
   * The search binding's setVariable accepts only this id.
   */
  public static final int viewModel = 42;
  public static final int vm = 43;
  public static final int voiceMode = 44;
}
