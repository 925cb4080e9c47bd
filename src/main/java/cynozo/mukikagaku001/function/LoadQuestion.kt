package cynozo.mukikagaku001.function

import cynozo.mukikagaku001.questionData.QuesList01
import cynozo.mukikagaku001.questionData.QuesList02

/**
 * Builds question lists from QuesList01 and QuesList02. Each row is a List<String>, and its first
 * element is the key used for lookup.
 */
class LoadQuestion {

    // load問題
    var csvArrayOpenHH = mutableListOf<List<String>>()
    var csvArrayOpenII = mutableListOf<List<String>>()
    var csvArrayOpenJJ = mutableListOf<List<String>>()
    var csvArrayOpenKK = mutableListOf<List<String>>()
    /**
     * Every public method reassigns this, so it holds only the result of the latest call.
     */
    private var csvArrayQQR = mutableListOf<List<String>>()
    private var categoryString00 = ""
    /**
     * HH, II, JJ and KK join several lists in the order written. A single list code returns just
     * that list. Any other string, including empty, joins all four groups.
     */
    fun loadQues(categoryString00: String) : MutableList<List<String>> {
        val qML01 = QuesList01()
        val qML02 = QuesList02()

        when (categoryString00) {
            "HH" -> {
                // The assignment shares the list object, so the addAll calls below append into
                // qML01.MA01 itself, not into a copy.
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
                // As in HH, the rows are appended into qML01.MB07 itself.
                csvArrayQQR = qML01.MB07
                csvArrayQQR.addAll(qML01.MB08)
                csvArrayQQR.addAll(qML01.MB09)
                csvArrayQQR.addAll(qML01.MB10)
                csvArrayQQR.addAll(qML01.MB11)
                csvArrayQQR.addAll(qML01.MB12)
                csvArrayQQR.addAll(qML01.MB13)
            }
            "JJ" -> {
                // As in HH, the rows are appended into qML01.MC01 itself.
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
                // As in HH, the rows are appended into qML02.MD01 itself.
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
                // arrayPrepare rebuilds the four lists from scratch, so repeated calls do not pile
                // up rows.
                arrayPrepare()
                // This shares csvArrayOpenHH. After this branch it also holds the II, JJ and KK
                // rows, in that order, after its own rows.
                csvArrayQQR = csvArrayOpenHH
                csvArrayQQR.addAll(csvArrayOpenII)
                csvArrayQQR.addAll(csvArrayOpenJJ)
                csvArrayQQR.addAll(csvArrayOpenKK)
            }
        }
        return csvArrayQQR
    }
    /**
     * Returns the rows whose key matches an entry of keyMutableList, in key-list order. Keys that
     * are not found are dropped, a key listed twice gives its row twice, and an empty key list
     * gives an empty result.
     */
    fun loadTestListQuestion(categoryString: String, keyMutableList: MutableList<String>): List<List<String>> {

        categoryString00 = categoryString
        csvArrayQQR = loadQues(categoryString)
        val indexStringList = mutableListOf<String>()
        var count = 0
        // Collects column 0 of each row, looping once per row. A row with no elements would throw
        // IndexOutOfBoundsException.
        while (csvArrayQQR.size > indexStringList.size) {
            val index = csvArrayQQR[count][0]
            indexStringList.add(index)
            count++
        }

        val workArray = mutableListOf<List<String>>()

        val listSize = keyMutableList.size
        // in java for loop [i=0; i<listSize; i++]
        for (i in 0 until listSize) {
            // Every "Jan" is removed before lookup, so "Jan0042" matches key "0042". When keys
            // repeat, indexOf picks the first row.
            val index1 = indexStringList.indexOf(keyMutableList[i].replace("Jan", ""))
            if (index1 >= 0 ) workArray.add(csvArrayQQR[index1])
            else continue
        }
        return workArray
    }

    /**
     * Same lookup as loadTestListQuestion, but returns the stripped keys instead of rows. For
     * example, ["Jan7", "x"] gives ["7"] when only "7" is a key.
     */
    fun filterStringList(categoryString: String,mutableList: MutableList<String>): List<String> {

        categoryString00 = categoryString
        csvArrayQQR = loadQues(categoryString)
        val indexStringList = mutableListOf<String>()
        var count = 0
        // Runs once per row. A row with no elements would throw.
        while (csvArrayQQR.size > indexStringList.size) {
            val index = csvArrayQQR[count][0]
            indexStringList.add(index)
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
        // New lists on every call, so the addAll below never repeats earlier rows.
        csvArrayOpenHH = mutableListOf()
        csvArrayOpenII = mutableListOf()
        csvArrayOpenJJ = mutableListOf()
        csvArrayOpenKK = mutableListOf()

        val Ques01 = qML01.MA01
        val Ques02 = qML01.MA02
        val Ques03 = qML01.MB01
        val Ques04 = qML01.MB02
        val Ques05 = qML01.MB03
        val Ques06 = qML01.MB04
        val Ques07 = qML01.MB05
        val Ques08 = qML01.MB06
        val Ques09 = qML01.MB07
        val Ques10 = qML01.MB08
        val Ques11 = qML01.MB09
        val Ques12 = qML01.MB10
        val Ques13 = qML01.MB11
        val Ques14 = qML01.MB12
        val Ques15 = qML01.MB13
        val Ques16 = qML01.MC01
        val Ques17 = qML01.MC02
        val Ques18 = qML01.MC03
        val Ques19 = qML01.MC04
        val Ques20 = qML01.MC05
        val Ques21 = qML01.MC06
        val Ques22 = qML01.MC07
        val Ques23 = qML01.MC08
        val Ques24 = qML01.MC09
        val Ques25 = qML02.MD01
        val Ques26 = qML02.MD02
        val Ques27 = qML02.MD03
        val Ques28 = qML02.MD04
        val Ques29 = qML02.MD05
        val Ques30 = qML02.MD06
        val Ques31 = qML02.MD07
        val Ques32 = qML02.MD08
        val Ques33 = qML02.MD09

        // Same grouping and order as the HH, II, JJ and KK branches of loadQues.
        csvArrayOpenHH.addAll(Ques01)
        csvArrayOpenHH.addAll(Ques02)
        csvArrayOpenHH.addAll(Ques03)
        csvArrayOpenHH.addAll(Ques04)
        csvArrayOpenHH.addAll(Ques05)
        csvArrayOpenHH.addAll(Ques06)
        csvArrayOpenHH.addAll(Ques07)
        csvArrayOpenHH.addAll(Ques08)
        csvArrayOpenII.addAll(Ques09)
        csvArrayOpenII.addAll(Ques10)
        csvArrayOpenII.addAll(Ques11)
        csvArrayOpenII.addAll(Ques12)
        csvArrayOpenII.addAll(Ques13)
        csvArrayOpenII.addAll(Ques14)
        csvArrayOpenII.addAll(Ques15)
        csvArrayOpenJJ.addAll(Ques16)
        csvArrayOpenJJ.addAll(Ques17)
        csvArrayOpenJJ.addAll(Ques18)
        csvArrayOpenJJ.addAll(Ques19)
        csvArrayOpenJJ.addAll(Ques20)
        csvArrayOpenJJ.addAll(Ques21)
        csvArrayOpenJJ.addAll(Ques22)
        csvArrayOpenJJ.addAll(Ques23)
        csvArrayOpenJJ.addAll(Ques24)
        csvArrayOpenKK.addAll(Ques25)
        csvArrayOpenKK.addAll(Ques26)
        csvArrayOpenKK.addAll(Ques27)
        csvArrayOpenKK.addAll(Ques28)
        csvArrayOpenKK.addAll(Ques29)
        csvArrayOpenKK.addAll(Ques30)
        csvArrayOpenKK.addAll(Ques31)
        csvArrayOpenKK.addAll(Ques32)
        csvArrayOpenKK.addAll(Ques33)

    }

}
