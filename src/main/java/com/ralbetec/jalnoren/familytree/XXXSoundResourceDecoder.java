/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.ralbetec.jalnoren.familytree;

public class XXXSoundResourceDecoder{
}
