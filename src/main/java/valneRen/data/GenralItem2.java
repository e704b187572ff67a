/*
 * Holds one static two-level short array named id, with no methods.
 */
package valneRen.data;

class GenralItem2 {
	static short[][] id;
}
