package cz.jaldedex.vectorfontdemo;

/**
 * Vector font loader.
 */
public class FontLoader {

}
