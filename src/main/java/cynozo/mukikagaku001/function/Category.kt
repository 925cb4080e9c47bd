/*
 * Stateless lookups turn list numbers, category codes and scores into key strings, display names
 * and title texts, and the class also holds fixed app constants and lists. No method reads or
 * changes shared state, so calls can come in any order on any instance. For numbers 1 to 4,
 * getParentCategoryString feeds getAddedRatingforKeyString2 to give the same key as
 * getAddedRatingforKeyString.
 */
package cynozo.mukikagaku001.function

class Category {

    /**
     * Numbers 1 to 4 map to keys A to D in order. Any other number, including 0 or a negative,
     * falls back to addedRatingA, so bad input cannot be told apart from 1.
     */
    fun getAddedRatingforKeyString(listNumber: Int): String {
        return when(listNumber) {
            1 -> "addedRatingA"
            2 -> "addedRatingB"
            3 -> "addedRatingC"
            4 -> "addedRatingD"
            else -> "addedRatingA"
        }
    }

    /**
     * Matching is exact and case-sensitive. Chaining getParentCategoryString(5) gives "", which
     * also falls to the else branch, so the chain still matches getAddedRatingforKeyString(5).
     */
    fun getAddedRatingforKeyString2(categoryString: String): String {
        return when(categoryString) {
            "HH" -> "addedRatingA"
            "II" -> "addedRatingB"
            "JJ" -> "addedRatingC"
            "KK" -> "addedRatingD"
            else -> "addedRatingA"
        }
    }

    /**
     * An unknown number yields an empty string rather than null, so callers must check for ""
     * themselves.
     */
    fun getParentCategoryString(listNumber: Int): String {
        return when(listNumber) {
            1 -> "HH"
            2 -> "II"
            3 -> "JJ"
            4 -> "KK"
            else -> ""
        }
    }

    /**
     * toInt truncates toward zero, so 154.7 becomes 154 and lands in the 150..159 band. -0.5
     * becomes 0 and gets the first band, while -1.0 gets the error text. NaN converts to 0. Bands
     * are ten wide up to 289, then narrow to 290..294, 295..298 and the single value 299. The
     * range 300..2999 shares one title, and 3000 or more returns the error text.
     */
    fun getTitleNameString(scoreHHp: Double): String {

        return when(scoreHHp.toInt()) {
            in 0..9 -> "⌬"
            in 10..19 -> "ベンゼン"
            in 20..29 -> "フェノールとアセトン"
            in 30..39 -> "シャンプーは陰イオン界面活性剤"
            in 40..49 -> "リンスは陽イオン界面活性剤"
            in 50..59 -> "ヨウ素デンプン反応・らせん構造"
            in 60..69 -> "クレゾールセッケン液"
            in 70..79 -> "表面張力"
            in 80..89 -> "液体の表面積最小は球形"
            in 90..99 -> "ミセルはコロイド粒子"
            in 100..109 -> "発色団と助色団"
            in 110..119 -> "グリコーゲンは多糖類"
            in 120..129 -> "デンプンは多糖類"
            in 130..139 -> "タンパク質はポリペプチド"
            in 140..149 -> "幾何異性体は立体異性体"
            in 150..159 -> "上層にエーテル、下層に水溶液"
            in 160..169 -> "油脂の平均分子量は浸透圧法"
            in 170..179 -> "ギ酸の酸性は飽和脂肪酸で最強"
            in 180..189 -> "必須脂肪酸"
            in 190..199 -> "必須アミノ酸"
            in 200..209 -> "木精はメタノール"
            in 210..219 -> "酒精はエタノール"
            in 220..229 -> "石炭酸はフェノール"
            in 230..239 -> "単糖類のアルコール発酵"
            in 240..249 -> "単糖類の乳酸発酵"
            in 250..259 -> "エタノールの酢酸発酵"
            in 260..269 -> "触媒・球状タンパク質"
            in 270..279 -> "乳濁液・エマルジョン"
            in 280..289 -> "懸濁液・サスペンション"
            in 290..294 -> "洗浄補助剤・ビルダー"
            in 295..298 -> "ゼオライト"
            299 -> "⌬⌬♪"
            in 300..2999 -> "⌬⌬⌬"
            else -> "スコアが読みとれませんでした。(エラー)"
        }
    }

    /**
     * Only 0 to 149 have titles here, so 150.0 returns the error text, although getTitleNameString
     * still gives a title for that score.
     */
    fun getTitleNameString2(scoreHHp: Double): String {

        return when(scoreHHp.toInt()) {
            in 0..9 -> "じゃあ、いつやるか？⌬"
            in 10..19 -> "1歩ずつ進もう"
            in 20..29 -> "かけだし"
            in 30..39 -> "みならい"
            in 40..49 -> "気楽に行こう"
            in 50..59 -> "慣れてきた"
            in 60..69 -> "場数を踏んできた"
            in 70..79 -> "いいかんじだね！"
            in 80..89 -> "化学が得意科目になってきた"
            in 90..99 -> "問題集もサクサク進みそう"
            in 100..109 -> "もうすぐ100点"
            in 110..119 -> "化学に目覚めるレベル！"
            in 120..129 -> "この範囲はほぼ完璧⌬"
            in 130..139 -> "すごい、全て3秒以内?!⌬"
            in 140..149 -> "限界ってないんだね!⌬⌬"
            else -> "スコアが読みとれませんでした。(エラー)"
        }
    }

    /**
     * Lookup is exact and case-sensitive, and unknown codes return an empty string.
     */
    fun getCategoryName(categoryNumber: String): String {
        return when(categoryNumber) {
            "99" -> "無機化学 総合診断"
            "HH" -> "無機化学 非金属1"
            "II" -> "無機化学 非金属2"
            "JJ" -> "無機化学 典型金属"
            "KK" -> "無機化学 遷移金属"
            "MYL" -> "マイリスト"
            "REV" -> "復習リスト"
            "MA01" -> "周期表と元素1"
            "MA02" -> "周期表と元素2"
            "MB01" -> "水素と希ガス"
            "MB02" -> "ハロゲンの性質1"
            "MB03" -> "ハロゲンの性質2"
            "MB04" -> "ハロゲンの化合物"
            "MB05" -> "酸素とオゾン"
            "MB06" -> "オキソ酸"
            "MB07" -> "硫黄とその化合物"
            "MB08" -> "希硫酸と濃硫酸"
            "MB09" -> "窒素とその化合物1"
            "MB10" -> "窒素とその化合物2"
            "MB11" -> "リンとその化合物"
            "MB12" -> "炭素とその化合物"
            "MB13" -> "ケイ素とその化合物"
            "MC01" -> "アルカリ金属1"
            "MC02" -> "Naの化合物"
            "MC03" -> "アンモニアソーダ法"
            "MC04" -> "アルカリ土類金属1"
            "MC05" -> "アルカリ土類金属2"
            "MC06" -> "Alの単体"
            "MC07" -> "Alの化合物"
            "MC08" -> "亜鉛Znと水銀Hg"
            "MC09" -> "スズSnと鉛Pb"
            "MD01" -> "遷移元素と錯イオン"
            "MD02" -> "色まとめ1"
            "MD03" -> "色まとめ2"
            "MD04" -> "鉄Fe"
            "MD05" -> "銅Cu"
            "MD06" -> "銀Ag"
            "MD07" -> "クロムCrとマンガンMn"
            "MD08" -> "金属のイオン分析1"
            "MD09" -> "金属のイオン分析2"
            else -> ""
        }
    }

    /**
     * These are plain stored values created with each Category instance, unlike the get() lists
     * below.
     */
    val yuukikagaku01ID = "cynozo.yuukikagaku001"
    val yuukikagaku02ID = "cynozo.yuukikagaku002"
    val yuukikagaku03ID = "cynozo.yuukikagaku003"
    val mukikagaku01ID = "cynozo.mukikagaku001"

    val tweetAppName = "無機化学"
    val appName = "無機化学"
    /**
     * appID reuses the mukikagaku01ID value, so both always hold the same string.
     */
    val appID = mukikagaku01ID
    val appUrlString = "https://play.google.com/store/apps/details?id=cynozo.mukikagaku001&hl=ja"
    val releaseDateJP = "2019年1月16日(水)"
    val releaseDateEN = "Wed, Jan. 16th 2019"
    val twitterString = "@example_user"
    val twitterURL = "https://twitter.com/example_user"
    val blogURL = "https://blog.example"

    val testDateTextArray = listOf(
            "2021-1-16 9:20:00"
    )

    /**
     * The getter builds a new list on every access. It has 38 entries: the bare prefix, plus the
     * prefix followed by each code that getCategoryName knows, except "99", "MYL" and "REV".
     */
    val dataListStringArray: List<String>
        get() = listOf(
                "scorePointLogArray", "scorePointLogArrayMA01",
                "scorePointLogArrayMA02", "scorePointLogArrayMB01",
                "scorePointLogArrayMB02", "scorePointLogArrayMB03",
                "scorePointLogArrayMB04", "scorePointLogArrayMB05",
                "scorePointLogArrayMB06", "scorePointLogArrayMB07",
                "scorePointLogArrayMB08", "scorePointLogArrayMB09",
                "scorePointLogArrayMB10", "scorePointLogArrayMB11",
                "scorePointLogArrayMB12", "scorePointLogArrayMB13",
                "scorePointLogArrayMC01", "scorePointLogArrayMC02",
                "scorePointLogArrayMC03", "scorePointLogArrayMC04",
                "scorePointLogArrayMC05", "scorePointLogArrayMC06",
                "scorePointLogArrayMC07", "scorePointLogArrayMC08",
                "scorePointLogArrayMC09", "scorePointLogArrayMD01",
                "scorePointLogArrayMD02", "scorePointLogArrayMD03",
                "scorePointLogArrayMD04", "scorePointLogArrayMD05",
                "scorePointLogArrayMD06", "scorePointLogArrayMD07",
                "scorePointLogArrayMD08", "scorePointLogArrayMD09",
                "scorePointLogArrayHH", "scorePointLogArrayII",
                "scorePointLogArrayJJ", "scorePointLogArrayKK"
        )


    /**
     * A new list is built on each access, in the same order as getParentCategoryString. So index i
     * holds getParentCategoryString(i + 1), and for example index 0 is "HH".
     */
    val listString: List<String>
        get() = listOf(
                "HH",
                "II",
                "JJ",
                "KK"
        )

    val setteiLabelTextArray = listOf(
            "◁ 左右にスワイプできます ▷",
            "ここをタップできます\uD83D\uDC48",
            "左上の設定ボタンを押してみよう",
            "右上の検索ボタン\uD83D\uDD0Dを使ってみよう",
            "覚え直すときに記憶は強くなるよ\uD83D\uDCE3",
            "1日1回テストしてみよう\uD83D\uDCE3",
            "得意な範囲も復習してみよう\uD83D\uDCE3",
            "知識問題は得点源になります\uD83D\uDCE3"
    )

}
