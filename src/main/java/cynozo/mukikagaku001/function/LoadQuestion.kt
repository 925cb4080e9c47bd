/*
 * Builds lists of question rows from the QuesList01 and QuesList02 sets, where each row is a list
 * of strings whose first element serves as its key. loadQues returns either one named set or a
 * fixed concatenation of several sets. loadTestListQuestion and filterStringList both call
 * loadQues, index its rows by first element, and then match the caller's keys against that index
 * after removing "Jan" from each key. The last result of loadQues is kept in csvArrayQQR.
 * arrayPrepare fills the four public csvArrayOpen lists, and it runs only when loadQues reaches
 * its else branch.
 */
package cynozo.mukikagaku001.function

import cynozo.mukikagaku001.questionData.QuesList01
import cynozo.mukikagaku001.questionData.QuesList02

class LoadQuestion {

    // load問題
    var csvArrayOpenHH = mutableListOf<List<String>>()
    /**
     * This list and the next two, like csvArrayOpenHH above, are rebuilt by arrayPrepare. They
     * stay empty until loadQues gets a category string it does not match.
     */
    var csvArrayOpenII = mutableListOf<List<String>>()
    var csvArrayOpenJJ = mutableListOf<List<String>>()
    var csvArrayOpenKK = mutableListOf<List<String>>()
    /**
     * Holds the most recent result of loadQues. Both lookup methods reassign it and then read rows
     * from it by position.
     */
    private var csvArrayQQR = mutableListOf<List<String>>()
    /**
     * Both lookup methods set this to the category they were given, and nothing in this class
     * reads it back.
     */
    private var categoryString00 = ""
    /**
     * Returns the rows for one category. The group names HH, II, JJ and KK join several sets in a
     * fixed order, and a set name such as MB07 returns that single set. Any other string,
     * including an empty one, joins all four groups built by arrayPrepare. New QuesList01 and
     * QuesList02 objects are created on every call.
     */
    fun loadQues(categoryString: String) : MutableList<List<String>> {
        val qML01 = QuesList01()
        val qML02 = QuesList02()

        when (categoryString) {
            "HH" -> {
                // The group result starts as the first set's own list, and the later sets are
                // appended to that list in place. The order is MA01, MA02, then MB01 through MB06.
                csvArrayQQR = qML01.MA01
                csvArrayQQR.addAll(qML01.MA02)
                csvArrayQQR.addAll(qML01.MB01)
                csvArrayQQR.addAll(qML01.MB02)
                csvArrayQQR.addAll(qML01.MB03)
                csvArrayQQR.addAll(qML01.MB04)
                csvArrayQQR.addAll(qML01.MB05)
                csvArrayQQR.addAll(qML01.MB06)
            }
            "II" -> {
                csvArrayQQR = qML01.MB07
                csvArrayQQR.addAll(qML01.MB08)
                csvArrayQQR.addAll(qML01.MB09)
                csvArrayQQR.addAll(qML01.MB10)
                csvArrayQQR.addAll(qML01.MB11)
                csvArrayQQR.addAll(qML01.MB12)
                csvArrayQQR.addAll(qML01.MB13)
            }
            "JJ" -> {
                csvArrayQQR = qML01.MC01

                csvArrayQQR.addAll(qML01.MC02)
                csvArrayQQR.addAll(qML01.MC03)
                csvArrayQQR.addAll(qML01.MC04)
                csvArrayQQR.addAll(qML01.MC05)
                csvArrayQQR.addAll(qML01.MC06)
                csvArrayQQR.addAll(qML01.MC07)
                csvArrayQQR.addAll(qML01.MC08)
                csvArrayQQR.addAll(qML01.MC09)
            }
            "KK" -> {
                csvArrayQQR = qML02.MD01

                csvArrayQQR.addAll(qML02.MD02)
                csvArrayQQR.addAll(qML02.MD03)
                csvArrayQQR.addAll(qML02.MD04)
                csvArrayQQR.addAll(qML02.MD05)
                csvArrayQQR.addAll(qML02.MD06)
                csvArrayQQR.addAll(qML02.MD07)
                csvArrayQQR.addAll(qML02.MD08)
                csvArrayQQR.addAll(qML02.MD09)
            }
            "MA01" -> {
                csvArrayQQR = qML01.MA01
            }
            "MA02" -> {
                csvArrayQQR = qML01.MA02
            }
            "MB01" -> {
                csvArrayQQR = qML01.MB01
            }
            "MB02" -> {
                csvArrayQQR = qML01.MB02
            }
            "MB03" -> {
                csvArrayQQR = qML01.MB03
            }
            "MB04" -> {
                csvArrayQQR = qML01.MB04
            }
            "MB05" -> {
                csvArrayQQR = qML01.MB05
            }
            "MB06" -> {
                csvArrayQQR = qML01.MB06
            }
            "MB07" -> {
                csvArrayQQR = qML01.MB07
            }
            "MB08" -> {
                csvArrayQQR = qML01.MB08
            }
            "MB09" -> {
                csvArrayQQR = qML01.MB09
            }
            "MB10" -> {
                csvArrayQQR = qML01.MB10
            }
            "MB11" -> {
                csvArrayQQR = qML01.MB11
            }
            "MB12" -> {
                csvArrayQQR = qML01.MB12
            }
            "MB13" -> {
                csvArrayQQR = qML01.MB13
            }
            "MC01" -> {
                csvArrayQQR = qML01.MC01
            }
            "MC02" -> {
                csvArrayQQR = qML01.MC02
            }
            "MC03" -> {
                csvArrayQQR = qML01.MC03
            }
            "MC04" -> {
                csvArrayQQR = qML01.MC04
            }
            "MC05" -> {
                csvArrayQQR = qML01.MC05
            }
            "MC06" -> {
                csvArrayQQR = qML01.MC06
            }
            "MC07" -> {
                csvArrayQQR = qML01.MC07
            }
            "MC08" -> {
                csvArrayQQR = qML01.MC08
            }
            "MC09" -> {
                csvArrayQQR = qML01.MC09
            }
            "MD01" -> {
                csvArrayQQR = qML02.MD01
            }
            "MD02" -> {
                csvArrayQQR = qML02.MD02
            }
            "MD03" -> {
                csvArrayQQR = qML02.MD03
            }
            "MD04" -> {
                csvArrayQQR = qML02.MD04
            }
            "MD05" -> {
                csvArrayQQR = qML02.MD05
            }
            "MD06" -> {
                csvArrayQQR = qML02.MD06
            }
            "MD07" -> {
                csvArrayQQR = qML02.MD07
            }
            "MD08" -> {
                csvArrayQQR = qML02.MD08
            }
            "MD09" -> {
                csvArrayQQR = qML02.MD09
            }
            else -> {
                // arrayPrepare must run first so that the four group lists are filled. Then the HH
                // list becomes the result, and the II, JJ and KK lists are appended in that order.
                arrayPrepare()
                csvArrayQQR = csvArrayOpenHH
                csvArrayQQR.addAll(csvArrayOpenII)
                csvArrayQQR.addAll(csvArrayOpenJJ)
                csvArrayQQR.addAll(csvArrayOpenKK)
            }
        }
        return csvArrayQQR
    }
    /**
     * Returns the row whose first element matches each key once every "Jan" is removed from the
     * key, in the order of keyMutableList. A key with no match is skipped, so the result can be
     * shorter than the key list, and a repeated key gives the same row twice. For example, keys
     * ["Jan12", "99"] with rows keyed "12" and "13" give only the row keyed "12".
     */
    fun loadTestListQuestion(categoryString: String, keyMutableList: MutableList<String>): List<List<String>> {

        categoryString00 = categoryString
        csvArrayQQR = loadQues(categoryString)
        val indexStringList = mutableListOf<String>()
        var count = 0
        // Collects the first element of every row, so position i of indexStringList matches row i
        // of csvArrayQQR. Every row must have at least one element, or the [0] access throws.
        while (csvArrayQQR.size > indexStringList.size) {
            indexStringList.add(csvArrayQQR[count][0])
            count++
        }

        val workArray = mutableListOf<List<String>>()

        val listSize = keyMutableList.size
        // in java for loop [i=0; i<listSize; i++]
        for (i in 0 until listSize) {
            // indexOf returns the first matching position, so when two rows share a first element
            // only the earlier row is found. A result of -1 means there is no match.
            val index1 = indexStringList.indexOf(keyMutableList[i].replace("Jan", ""))
            if (index1 >= 0 ) workArray.add(csvArrayQQR[index1])
            else continue
        }
        return workArray
    }

    /**
     * Works like loadTestListQuestion but returns the cleaned keys instead of rows, keeping only
     * the keys that match some row's first element. For example, keys ["Jan05", "xx"] with a row
     * keyed "05" return ["05"]. A key given twice is kept twice.
     */
    fun filterStringList(categoryString: String,mutableList: MutableList<String>): List<String> {

        categoryString00 = categoryString
        csvArrayQQR = loadQues(categoryString)
        val indexStringList = mutableListOf<String>()
        var count = 0
        while (csvArrayQQR.size > indexStringList.size) {
            indexStringList.add(csvArrayQQR[count][0])
            count++
        }

        val outputString = mutableListOf<String>()
        val listSize = mutableList.size
        // in java for loop [i=0; i<listSize; i++]
        for (i in 0 until listSize) {
            val keyString = mutableList[i].replace("Jan", "")
            if (indexStringList.indexOf(keyString) >= 0 ) outputString.add(keyString)
            else continue
        }

        return outputString
    }

// 問題をQuesList01/QuesList02から読み込む
    private fun arrayPrepare() {
        println("private fun arrayPrepare() ")
        val qML01 = QuesList01()
        val qML02 = QuesList02()
        // Each group is replaced by a new empty list before it is filled, so repeated calls do not
        // pile up rows from earlier calls.
        csvArrayOpenHH = mutableListOf()
        csvArrayOpenII = mutableListOf()
        csvArrayOpenJJ = mutableListOf()
        csvArrayOpenKK = mutableListOf()

        // The sets are appended in the same order as in the matching HH, II, JJ and KK branches of
        // loadQues, so both paths build each group in the same sequence.
        csvArrayOpenHH.addAll(qML01.MA01)
        csvArrayOpenHH.addAll(qML01.MA02)
        csvArrayOpenHH.addAll(qML01.MB01)
        csvArrayOpenHH.addAll(qML01.MB02)
        csvArrayOpenHH.addAll(qML01.MB03)
        csvArrayOpenHH.addAll(qML01.MB04)
        csvArrayOpenHH.addAll(qML01.MB05)
        csvArrayOpenHH.addAll(qML01.MB06)
        csvArrayOpenII.addAll(qML01.MB07)
        csvArrayOpenII.addAll(qML01.MB08)
        csvArrayOpenII.addAll(qML01.MB09)
        csvArrayOpenII.addAll(qML01.MB10)
        csvArrayOpenII.addAll(qML01.MB11)
        csvArrayOpenII.addAll(qML01.MB12)
        csvArrayOpenII.addAll(qML01.MB13)
        csvArrayOpenJJ.addAll(qML01.MC01)
        csvArrayOpenJJ.addAll(qML01.MC02)
        csvArrayOpenJJ.addAll(qML01.MC03)
        csvArrayOpenJJ.addAll(qML01.MC04)
        csvArrayOpenJJ.addAll(qML01.MC05)
        csvArrayOpenJJ.addAll(qML01.MC06)
        csvArrayOpenJJ.addAll(qML01.MC07)
        csvArrayOpenJJ.addAll(qML01.MC08)
        csvArrayOpenJJ.addAll(qML01.MC09)
        csvArrayOpenKK.addAll(qML02.MD01)
        csvArrayOpenKK.addAll(qML02.MD02)
        csvArrayOpenKK.addAll(qML02.MD03)
        csvArrayOpenKK.addAll(qML02.MD04)
        csvArrayOpenKK.addAll(qML02.MD05)
        csvArrayOpenKK.addAll(qML02.MD06)
        csvArrayOpenKK.addAll(qML02.MD07)
        csvArrayOpenKK.addAll(qML02.MD08)
        csvArrayOpenKK.addAll(qML02.MD09)

    }

}
