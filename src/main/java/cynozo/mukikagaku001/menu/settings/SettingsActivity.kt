/*
 * Runs a settings screen whose buttons and switches write quiz, feedback, sound and color choices
 * to the default SharedPreferences, committing each change at once. onCreate sets things up in a
 * fixed order: preferences, then sound samples, then the saved values loaded into the widgets,
 * then the two color indexes applied, and only then the listeners. Each handler follows the same
 * path: haptic pulse, preference write, widget restyle, then a short sound through soundPlay. The
 * two color indexes live both in fields and in preferences; setViewColor keeps them in step by
 * calling the primary setter before the secondary one.
 */
package cynozo.mukikagaku001.menu.settings

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivitySettingsBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.soundPlay
import cynozo.mukikagaku001.function.ViewBackgroundColor

class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding
    /**
     * Read in setSoundPool and loadSettings, so it must be assigned before either runs.
     */
    private lateinit var prefs: SharedPreferences
    /**
     * A single editor taken once in onCreate is shared by every handler; each write is followed by
     * commit(), which saves synchronously.
     */
    private lateinit var editor: SharedPreferences.Editor

    private var isShuffle :Boolean = false
    private var isContinue :Boolean = false
    /**
     * Stored as an Int, 1 for on and 0 for off, rather than as a Boolean; loadSettings treats any
     * nonzero value as on.
     */
    private var tapCoverCount :Int = 0
    /**
     * Index 0 to 4 of the primary color row (default, blue, pink, green, black);
     * setPrimaryColorButton assigns it and it picks the icon set in setSecondColorButton.
     */
    var tapColorCount :Int = 0
    /**
     * Index 0 to 4 of the secondary color row color1 to color5; setSecondColorButton assigns it
     * and saves it.
     */
    var colorChangeSecondCount :Int = 0
    private var isPassToReviewList :Boolean = false
    private var isAutoNext :Boolean = false
    private var isAutoNextCorrect :Boolean = false
    private var isSoundOn :Boolean = false

    private val category = Category()
    private lateinit var audioAttributes: AudioAttributes
    private lateinit var soundPool: SoundPool
    /**
     * These hold SoundPool sample IDs returned by load, not players; only the 16settei and
     * 70choice IDs are played in this class.
     */
    private var audioPlayerInstance28tochuEnd = 0
    private var audioPlayerInstance42testEnd = 0
    private var audioPlayerInstance16settei = 0
    private var audioPlayerInstance16settei2 = 0
    private var audioPlayerInstance16settei3 = 0
    private var audioPlayerInstance16settei4 = 0
    private var audioPlayerInstance70choice = 0

    /**
     * Mirrors isSoundOn as 1.0f or 0.0f and is passed as both channel volumes, so sound is muted
     * by playing at zero volume rather than skipping the call.
     */
    private var volume00 = 1.0f

    var tintColor = Color.parseColor("#FFFFFF")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        editor = prefs.edit()

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow the prefs assignment because it reads isSoundOn, and must precede
        // loadSettings because setQuestionCountButton plays a sound through soundPool.
        setSoundPool()
        // Runs before any listener is attached, so setting isChecked on the switches here saves
        // nothing and plays nothing.
        loadSettings()

        tapColorCount = prefs.getInt("tapColorCount", 0)
        colorChangeSecondCount = prefs.getInt("colorChangeSecondCount", 0)
        setViewColor(tapColorCount, colorChangeSecondCount)


        // Every count button routes through setQuestionCountButton, which both highlights the
        // button and saves the count; count00 stands for the value -1.
        binding.count5.setOnClickListener {
            setQuestionCountButton(5)
        }
        binding.count10.setOnClickListener {
            setQuestionCountButton(10)
        }
        binding.count20.setOnClickListener {
            setQuestionCountButton(20)
        }
        binding.count00.setOnClickListener {
            setQuestionCountButton(-1)
        }
        binding.shuffleSwitch.setOnCheckedChangeListener { _, b ->
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            editor.putBoolean("isShuffle", b)
            editor.commit()
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1.0f)

        }
        binding.continueSwitch.setOnCheckedChangeListener { _, b ->
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            editor.putBoolean("isContinue", b)
            editor.commit()
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1.0f)
        }
        binding.coverSwitch.setOnCheckedChangeListener { _, b ->
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // A checked switch becomes 1 and an unchecked one 0, matching the Int form
            // loadSettings reads back.
            tapCoverCount = if (b) { 1 } else { 0 }
            editor.putInt("tapCoverCount",tapCoverCount)
            editor.commit()
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1.0f)
        }
        binding.passToReviewListSwitch.setOnCheckedChangeListener { _, b ->
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            editor.putBoolean("isPassToReviewList", b)
            editor.commit()
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1.0f)
        }
        binding.autoNextDialogueButton.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            autoNextDialogue()
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1.0f)
        }
        binding.autoNextDialogueTitle.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            autoNextDialogue()
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1.0f)
        }
        binding.hapticGeneratorSwitch.setOnCheckedChangeListener { _, b ->
            binding.layout.isHapticFeedbackEnabled = b
            editor.putBoolean("isHapticFeedbackOn", b)
            editor.commit()
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1.0f)
        }
        binding.soundSwitch.setOnCheckedChangeListener { _, b ->
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            isSoundOn = b
            editor.putBoolean("isSoundOn", isSoundOn)
            editor.commit()
            // The volume is updated before the sound plays, so turning sound off is already silent
            // and turning it on plays at full volume.
            volume00 = if (isSoundOn) { 1.0f } else { 0.0f }
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1.0f)
        }
        binding.colorButtonDefault.setOnClickListener {
            // Each primary button keeps the current secondary index and changes only the primary
            // one.
            setViewColor(0, colorChangeSecondCount)
        }
        binding.colorButtonBlue.setOnClickListener {
            setViewColor(1, colorChangeSecondCount)
        }
        binding.colorButtonPink.setOnClickListener {
            setViewColor(2, colorChangeSecondCount)
        }
        binding.colorButtonGreen.setOnClickListener {
            setViewColor(3, colorChangeSecondCount)
        }
        binding.colorButtonBlack.setOnClickListener {
            setViewColor(4, colorChangeSecondCount)
        }
        binding.color1.setOnClickListener {
            // Each secondary button keeps the current primary index and changes only the secondary
            // one.
            setViewColor(tapColorCount, 0)
        }
        binding.color2.setOnClickListener {
            setViewColor(tapColorCount, 1)
        }
        binding.color3.setOnClickListener {
            setViewColor(tapColorCount, 2)
        }
        binding.color4.setOnClickListener {
            setViewColor(tapColorCount, 3)
        }
        binding.color5.setOnClickListener {
            setViewColor(tapColorCount, 4)
        }
        binding.infoItem01Button.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // Sends a plain-text ACTION_SEND intent holding the contact text; no chooser is built,
            // so the system resolves the handler itself.
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT,
                "support@mail.example"
                + "\n\n" + "こちらのメールアドレスへ、不具合報告、誤植報告、機能リクエスト、追加問題リクエストなどを送ってください。アプリを使った感想なども受け付けています。"
                + "#無機化学")
            intent.type = "text/plain"
            startActivity(intent)
            soundPlay(soundPool,audioPlayerInstance70choice,volume00,volume00,0,0,1.0f)
        }
        binding.infoItem02Button.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            jumpToWebSite(category.blogURL)
        }
        binding.infoItem03Button.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            jumpToWebSite(category.twitterURL)
        }
        binding.infoItem04Button.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            jumpToWebSite(category.appUrlString)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees every loaded sample; soundPool is not used after this.
        soundPool.release()
    }

    private fun jumpToWebSite(urlString: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
        soundPlay(soundPool,audioPlayerInstance70choice,volume00,volume00,0,0,1.0f)
        val handler = Handler(Looper.getMainLooper())
        // The browser launch is posted 300 ms later on the main looper, so the choice sound starts
        // before the new activity comes to the front.
        handler.postDelayed({
            startActivity(intent)
        }, 300L)
    }

    private fun setSoundPool() {
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        // Each load returns its own sample ID even when the same raw resource is loaded again, so
        // the four 16settei fields hold four different IDs for the same sound.
        soundPool = SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(256).build()
        audioPlayerInstance28tochuEnd = soundPool.load(this, R.raw.button28tochuend, 1)
        audioPlayerInstance42testEnd = soundPool.load(this, R.raw.button42testend, 1)
        audioPlayerInstance16settei = soundPool.load(this,R.raw.button16settei,1)
        audioPlayerInstance16settei2 = soundPool.load(this,R.raw.button16settei,1)
        audioPlayerInstance16settei3 = soundPool.load(this,R.raw.button16settei,1)
        audioPlayerInstance16settei4 = soundPool.load(this,R.raw.button16settei,1)
        audioPlayerInstance70choice = soundPool.load(this,R.raw.button70choice,1)
        // Loading is asynchronous; this listener only prints the sample ID and status and does not
        // gate playback.
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            val statusString = ("soundPood debug sampleId=$sampleId $status")
            println(statusString)
        }
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        volume00 = if (isSoundOn) { 1.0f } else { 0.0f }
    }

    private fun loadSettings() {
        // When no count is stored the default is -1, so count00 is highlighted; the call also
        // writes the value back and plays the settings sound.
        setQuestionCountButton(prefs.getInt("totalCount",-1))

        isShuffle = prefs.getBoolean("isShuffle", false)
        binding.shuffleSwitch.isChecked = isShuffle
        isContinue = prefs.getBoolean("isContinue", false)
        binding.continueSwitch.isChecked = isContinue
        tapCoverCount = prefs.getInt("tapCoverCount",0)
        binding.coverSwitch.isChecked = tapCoverCount != 0
        isPassToReviewList = prefs.getBoolean("isPassToReviewList", false)
        binding.passToReviewListSwitch.isChecked = isPassToReviewList
        isAutoNext = prefs.getBoolean("isAutoNext", false)
        isAutoNextCorrect = prefs.getBoolean("isAutoNextCorrect", false)
        // Builds the title from the two auto-next flags just read, so both flags must be loaded
        // before this call.
        setAutoNextDialogueTitle()
        // Haptics default to on when nothing is stored, unlike the other switches, which default
        // to off.
        val isHapticFeedbackOn = prefs.getBoolean("isHapticFeedbackOn", true)
        binding.hapticGeneratorSwitch.isChecked = isHapticFeedbackOn
        binding.layout.isHapticFeedbackEnabled = isHapticFeedbackOn
        isSoundOn = prefs.getBoolean("isSoundOn", false)
        binding.soundSwitch.isChecked = isSoundOn

        binding.appItem01B.text = "1.5.3"
        binding.appItem02B.text = category.releaseDateJP

    }



    /**
     * Each list index sets both flags: 0 gives false/false, 1 gives true/true, 2 gives false/true.
     * Dismissing the dialog without picking an item saves nothing and leaves the title as it was.
     */
    private fun autoNextDialogue() {
        val multiplechoiceItems: Array<CharSequence> =
            arrayOf("タップで次へ", "自動で次へ", "正解のときだけ自動で次へ")
        AlertDialog.Builder(this).setTitle("次の問題へ手動/自動")
            .setItems(multiplechoiceItems) { _, which ->
                when (which) {
                    0 -> {
                        isAutoNext = false
                        isAutoNextCorrect = false
                    }
                    1 -> {
                        isAutoNext = true
                        isAutoNextCorrect = true
                    }
                    2 -> {
                        isAutoNext = false
                        isAutoNextCorrect = true
                    }
                }
                editor.putBoolean("isAutoNext", isAutoNext)
                editor.putBoolean("isAutoNextCorrect", isAutoNextCorrect)
                editor.commit()
                setAutoNextDialogueTitle()
            }
            .show()
    }

    private fun setAutoNextDialogueTitle() {
        binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        // isAutoNext is tested first, so option 1 (both flags true) gets the fully automatic title
        // even though isAutoNextCorrect is also true.
        val settingTitle: String = when (isAutoNext) {
            true -> "自動で次の問題へ"
            false -> when (isAutoNextCorrect) {
                true -> "正解のときだけ自動で次へ"
                false -> "タップで次の問題へ"
            }
        }
        binding.autoNextDialogueTitle.text = settingTitle
    }

    private fun setQuestionCountButton(qCount: Int) {
        binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        // All four buttons are first reset to gray with black text; the one matching qCount is
        // then given the highlighted background. A value other than 5, 10, 20 or -1 leaves all
        // four gray but is still saved.
        val buttons = arrayOf(binding.count5, binding.count10, binding.count20, binding.count00)
        buttons.forEach {
            it.setBackgroundResource(R.drawable.corner_radius_settings_button_gray)
            it.setTextColor(Color.parseColor("#000000"))
        }
        for ((i,j) in buttons.withIndex()) {
            when(qCount){
                5 -> { binding.count5.setBackgroundResource(R.drawable.corner_radius_settings_button) }
                10 -> { binding.count10.setBackgroundResource(R.drawable.corner_radius_settings_button) }
                20 -> { binding.count20.setBackgroundResource(R.drawable.corner_radius_settings_button) }
                -1 -> { binding.count00.setBackgroundResource(R.drawable.corner_radius_settings_button) }
            }
        }
        editor.putInt("totalCount", qCount)
        editor.commit()
        soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1.0f)

    }

    private fun setViewAndTitleColor() {
        // ViewBackgroundColor is built from the two current indexes, and its vBCString is parsed
        // as the layout background.
        val getVBC = ViewBackgroundColor(tapColorCount,colorChangeSecondCount)
        binding.layout.setBackgroundColor(Color.parseColor(getVBC.vBCString))
        // With the default primary color (0) the section titles are black; any other primary color
        // makes them white.
        tintColor = if (tapColorCount == 0) { Color.parseColor("#000000") } else { Color.parseColor("#FFFFFF") }
        binding.practiceTestTitle.setTextColor(tintColor)
        binding.commonTextSettingsTitle.setTextColor(tintColor)
        binding.soundSettingsTitle.setTextColor(tintColor)
        binding.colorTitle.setTextColor(tintColor)
        binding.informationTitle.setTextColor(tintColor)
        binding.appTitle.setTextColor(tintColor)

    }

    private fun setViewColor(
        tapColorCount: Int,
        colorChangeSecondCount: Int
    ) {
        binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        // The order matters: setPrimaryColorButton updates the tapColorCount field, which
        // setSecondColorButton and setViewAndTitleColor then read. Swapping the calls would pick
        // icons for the old primary color.
        setPrimaryColorButton(tapColorCount)
        setSecondColorButton(colorChangeSecondCount)
        setViewAndTitleColor()
        // The status bar color set below is drawn only while this flag is set on the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val getVBC = ViewBackgroundColor(tapColorCount,colorChangeSecondCount)
        // The status bar gets the same color string as the layout background, so the two always
        // match.
        window.statusBarColor = Color.parseColor(getVBC.vBCString)
        binding.layout.setBackgroundColor(Color.parseColor(getVBC.vBCString))
        soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1.0f)
    }

    private fun setSecondColorButton(colorChangeSecondCount: Int) {
        // The parameter shadows the field, so this assignment is what keeps the field in step with
        // the chosen button.
        this.colorChangeSecondCount = colorChangeSecondCount
        val getVBC = ViewBackgroundColor(tapColorCount,colorChangeSecondCount)
        binding.layout.setBackgroundColor(Color.parseColor(getVBC.vBCString))

        val buttons =
            arrayOf(binding.color1, binding.color2, binding.color3, binding.color4, binding.color5)
        val defaultIcons = arrayOf(
            R.drawable.corner_radius_default_0,
            R.drawable.corner_radius_default_1,
            R.drawable.corner_radius_default_2,
            R.drawable.corner_radius_default_3,
            R.drawable.corner_radius_default_4,
        )
        val blueIcons = arrayOf(
            R.drawable.corner_radius_blue_0,
            R.drawable.corner_radius_blue_1,
            R.drawable.corner_radius_blue_2,
            R.drawable.corner_radius_blue_3,
            R.drawable.corner_radius_blue_4,
        )
        val pinkIcons = arrayOf(
            R.drawable.corner_radius_pink_0,
            R.drawable.corner_radius_pink_1,
            R.drawable.corner_radius_pink_2,
            R.drawable.corner_radius_pink_3,
            R.drawable.corner_radius_pink_4,
        )
        val greenIcons = arrayOf(
            R.drawable.corner_radius_green_0,
            R.drawable.corner_radius_green_1,
            R.drawable.corner_radius_green_2,
            R.drawable.corner_radius_green_3,
            R.drawable.corner_radius_green_4,
        )
        val blackIcons = arrayOf(
            R.drawable.corner_radius_black_0,
            R.drawable.corner_radius_black_1,
            R.drawable.corner_radius_black_2,
            R.drawable.corner_radius_black_3,
            R.drawable.corner_radius_black_4,
        )
        // Any primary index outside 0 to 4 falls back to the default icon set.
        val colorIcons = when(tapColorCount) {
            0 -> { defaultIcons }
            1 -> { blueIcons }
            2 -> { pinkIcons }
            3 -> { greenIcons }
            4 -> { blackIcons }
            else -> { defaultIcons }
        }
        // Only the selected index gets a colored icon. Example: tapColorCount 2 and
        // colorChangeSecondCount 3 give color4 the pink_3 drawable with white text, and the other
        // four get the plain settings background with black text.
        for ((i,_) in buttons.withIndex()) {
            if (i == colorChangeSecondCount) {
                // The lookup runs only when i equals colorChangeSecondCount, so the index is
                // always within the five icons here.
                buttons[i].setBackgroundResource(colorIcons[colorChangeSecondCount])
                // Selected text is black on the default icon set and white on the four colored
                // sets, matching the title tint rule in setViewAndTitleColor.
                if (tapColorCount == 0) {
                    buttons[i].setTextColor(Color.parseColor("#000000"))
                }
                else {
                    buttons[i].setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
            else {
                buttons[i].setBackgroundResource(R.drawable.corner_radius_settings_button)
                buttons[i].setTextColor(Color.parseColor("#000000"))
            }
        }
        editor.putInt("colorChangeSecondCount", colorChangeSecondCount)
        editor.commit()
    }

    private fun setPrimaryColorButton(tag: Int) {
        val buttons = arrayOf(binding.colorButtonDefault,binding.colorButtonBlue,binding.colorButtonPink,binding.colorButtonGreen,binding.colorButtonBlack)
        for ((i,_) in buttons.withIndex()) {
            // The selected primary button is fully opaque and the others drop to 0.3 alpha; an
            // out-of-range tag dims all five.
            buttons[i].alpha = if (i == tag) { 1.0f } else { 0.3f }
        }
        // Saved both to the field and to preferences, so onCreate can restore it on the next
        // launch.
        this.tapColorCount = tag
        editor.putInt("tapColorCount", tapColorCount)
        editor.commit()
    }
}
