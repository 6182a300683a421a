package cn.uc.gamesdk;

/** Stand-in for the UC channel SDK: thrown when the float button cannot be created. */
public class UCFloatButtonCreateException extends Exception {
}
