/*
 * Maps a pair of counters to a hex color string. The constructor runs setColor once, which stores
 * the result of setColorString in vBCString, so the value is fixed at construction unless a caller
 * later assigns the public var.
 */
package cynozo.mukikagaku001.function

// このクラスは二つの変数（interger）をもとに背景色を決めている
class ViewBackgroundColor( tapColorCount: Int, colorChangeSecondCount: Int) {
     /**
      * Init overwrites this before any caller can read it; it matches the string for counts (0,
      * 1).
      */
     var vBCString:String = "#A7C3EB"

    init {
        setColor(tapColorCount,colorChangeSecondCount)
    }

    private fun setColor(tapColorCount: Int, colorChangeSecondCount: Int) {
        vBCString = setColorString(tapColorCount,colorChangeSecondCount)
    }

    /**
     * The outer when picks a palette by tapColorCount and the inner one picks a shade by
     * colorChangeSecondCount. In each palette only 1 to 4 have their own shade, and any other
     * second count, such as 0 or 5, takes that palette's else entry.
     */
    private fun setColorString(tapColorCount:Int,colorChangeSecondCount:Int ):String {
        return when(tapColorCount ){
            0-> {
                when (colorChangeSecondCount) {
                    1-> { "#A7C3EB"
                    }
                    2->{"#9DB8DE"
                    }
                    3->{"#96AFD3"
                    }
                  4->{
                      "#889dc2"

                  }
                    else->{ "#ACC9F2"
                    }
                }
            }
            1-> {
                when ( colorChangeSecondCount  ) {
                    1-> "#001FCB"
                    2-> "#011BB3"
                    3-> "#0119A5"
                    4-> "#011279"
                    else-> "#0024ED"
                }
            }
            2-> {
                when ( colorChangeSecondCount  ) {
                    1-> "#FF1C87"
                    2->"#D84B72"
                    3-> "#A72962"
                    4->"#8B274D"
                    else-> {
                        "#FF7A9D"
                    }
                }
            }
            3-> {
when (colorChangeSecondCount  ) {
    1-> "#05580C"
    2->"#074E0C"
    3->   "#07430B"
    4->   "#213711"
    else-> {
        "#03640D"
    }
}

            }
            4->{

                return when ( colorChangeSecondCount  ) {
                        1->  "#16202A"
                        2->  "#2A2B35"
                        3->  "#171F2A"
                        4->  "#17202A"
                        else-> {
                            "#15202B"
                        }
                    }
            }
            else-> {
                // Any tapColorCount outside 0 to 4, including negatives, reuses the strings of
                // case 0, so (7, 2) gives "#9DB8DE".
                return when(colorChangeSecondCount){
                    1-> "#A7C3EB"
                    2-> "#9DB8DE"
                    3-> "#96AFD3"
                    4-> "#889dc2"
                    else-> {"#ACC9F2"}
                }
            }
        }
    }


}
