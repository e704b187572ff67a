/*
 * Declares an empty class with no fields or methods.
 */
package valneRen.game;

public class City {
}
