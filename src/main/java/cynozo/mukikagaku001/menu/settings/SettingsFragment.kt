/*
 * Shows a quiz settings screen that loads saved options from the default SharedPreferences into
 * switches and buttons, and writes each change back at once with commit(). Lifecycle drives the
 * flow: onCreate opens the preferences and one shared editor, onViewCreated builds the SoundPool
 * and restores state, and onResume reloads everything before attaching the click listeners. Colour
 * choice has two levels, a palette index (tapColorCount) and a shade index
 * (colorChangeSecondCount), which together pick the screen background and are reported to the host
 * through OnOptionSelectedListener. Each tap gives haptic feedback and plays a short sample whose
 * volume follows the sound switch.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.ActivitySettingsBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.ViewBackgroundColor
import cynozo.mukikagaku001.function.soundPlay

class SettingsFragment : Fragment() {


    /**
     * Backing view binding; it is non-null only between onCreateView and onDestroyView, so binding
     * throws outside that window.
     */
    private var _binding: ActivitySettingsBinding? = null
    private val binding get() = _binding!!
    /**
     * Index 0–4 of the selected shade button (color1 to color5); it is restored from
     * "colorChangeSecondCount" and kept in step by setSecondColorButton.
     */
    var colorChangeSecondCount=0
    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private var isShuffle=false
    private var isContinue=false
    /**
     * Stored as an Int rather than a Boolean: 1 when the cover switch is on, 0 when off.
     */
    private var tapCoverCount=0
    private var isPassToReviewList=false
    private var isAutoNext=false
    private var isAutoNextCorrect=false
    private var isSoundOn=false
    /**
     * Palette index 0–4 (default, blue, pink, green, black, in colorButton order); 0 also makes
     * titles black instead of white.
     */
    var tapColorCount=0
    var tintColor=Color.parseColor("#FFFFFF")
    /**
     * Must be set through setOnOptionSelectedListener before onViewCreated, because setViewColor
     * calls it there and a lateinit read before assignment throws.
     */
    private lateinit var callback: OnOptionSelectedListener
    private val category=Category()

    private lateinit var soundPool:SoundPool
    private lateinit var audioAttributes:AudioAttributes
    private var audioPlayerInstance28tochuEnd=0
    private var audioPlayerInstance42testEnd=0
    private var audioPlayerInstance16settei=0
    private var audioPlayerInstance16settei2=0
    private var audioPlayerInstance16settei3=0
    private var audioPlayerInstance16settei4=0
    private var audioPlayerInstance70choice=0
    /**
     * 1f when sound is on and 0f when off; it is passed as the volume arguments of every soundPlay
     * call, so with sound off the calls still happen at zero volume.
     */
    private var volume00=1.0f



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs=PreferenceManager.getDefaultSharedPreferences(context)
        // One editor is reused by every handler; each put is followed by commit(), which writes
        // synchronously.
        editor = prefs.edit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding= ActivitySettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding=null
        // The pool is created again in onViewCreated by setSoundPool, so releasing it here pairs
        // with that rebuild.
        soundPool.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The SoundPool is built before anything can trigger soundPlay; setSoundPool also sets
        // volume00 from the stored sound flag.
        setSoundPool()

        loadSettings()

       tapColorCount=prefs.getInt("tapColorCount",0)
        colorChangeSecondCount=prefs.getInt("colorChangeSecondCount",0)
        // With nothing stored, both indexes default to 0, giving the default palette and first
        // shade. This also fires the host callback, hence the listener precondition.
        setViewColor(tapColorCount,colorChangeSecondCount)
    }

    /**
     * Called from onResume, so each resume registers these handlers again; a setter replaces the
     * previous listener rather than adding a second one.
     */
    private fun setClickListener(){
        binding.count5.setOnClickListener {
            tapCountButton(5)
        }
        binding.count10.setOnClickListener {
            tapCountButton(10)
        }
        binding.count20.setOnClickListener {
            tapCountButton(20)
        }
        binding.count00.setOnClickListener {
            // -1 is the question-count value tied to count00; it is also the default read in
            // loadSettings.
            tapCountButton(-1)
        }

        binding.shuffleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            editor.putBoolean(("isShuffle"), isChecked)
            editor.commit()
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1f)
        }
        binding.continueSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            editor.putBoolean(("isContinue"), isChecked)
            editor.commit()
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1f)
        }
        binding.coverSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // Switch state is persisted as 1/0 under "tapCoverCount", matching the !=0 test
            // loadSettings uses when restoring.
            tapCoverCount=if(isChecked){
                1
            }else{
                0
            }
            editor.putInt(("tapCoverCount"), tapCoverCount)
            editor.commit()
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1f)
        }
        binding.passToReviewListSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            editor.putBoolean(("isPassToReviewList"), isChecked)
            editor.commit()
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1f)
        }
        binding.autoNextDialogueButton.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            autoNextDialogue()
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1f)
        }
        binding.autoNextDialogueTitle.setOnClickListener {
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            autoNextDialogue()
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1f)
        }
        binding.hapticGeneratorSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.layout.isHapticFeedbackEnabled=isChecked
            editor.putBoolean("isHapticFeedbackOn",isChecked)
            editor.commit()
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1f)

        }
        binding.soundSwitch.setOnCheckedChangeListener {buttonView,isChecked ->
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            isSoundOn=isChecked
            editor.putBoolean("isSoundOn",isChecked)
            editor.commit()
            // Volume is updated before the confirmation sound, so switching sound off plays it at
            // 0f and switching on plays it at 1f.
            volume00=if(isSoundOn){
                1f
            }else{
                0f
            }
            soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1f)
        }

        binding.colorButtonDefault.setOnClickListener{
            // Palette buttons change only the palette index and keep the current shade.
            tapColorButton(0,colorChangeSecondCount)
        }
        binding.colorButtonBlue.setOnClickListener {
            tapColorButton(1,colorChangeSecondCount)
        }
        binding.colorButtonPink.setOnClickListener {
            tapColorButton(2,colorChangeSecondCount)
        }
        binding.colorButtonGreen.setOnClickListener{
            tapColorButton(3,colorChangeSecondCount)
        }
        binding.colorButtonBlack.setOnClickListener {
            tapColorButton(4,colorChangeSecondCount)
        }

        binding.color1.setOnClickListener {
            // Shade buttons keep the current palette. For example, with tapColorCount 2 this calls
            // tapColorButton(2,0), and the first shade button takes corner_radius_pink_0.
            tapColorButton(tapColorCount,0)
        }
        binding.color2.setOnClickListener {
            tapColorButton(tapColorCount,1)
        }
        binding.color3.setOnClickListener {
            tapColorButton(tapColorCount,2)
        }
        binding.color4.setOnClickListener {
            tapColorButton(tapColorCount,3)
        }
        binding.color5.setOnClickListener {
            tapColorButton(tapColorCount,4)
        }

        binding.infoItem01Button.setOnClickListener{
            binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // The choice sound is started right after startActivity hands off the share intent.
            share(this)
            soundPlay(soundPool,audioPlayerInstance70choice,volume00,volume00,0,0,1f)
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

    /**
     * Sends a fixed plain-text contact message through ACTION_SEND without a chooser, started from
     * the passed fragment.
     */
    private fun share(fragment: SettingsFragment){
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, "contact@app.example\n\n" +
                "こちらのメールアドレスへ、不具合報告、誤植報告、機能リクエスト、追加問題リクエストなどを送ってください。" +
                "アプリを使った感想なども受け付けています。#無機化学" )
        intent.type = "text/plain"
        fragment.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()

        // State is reloaded here as well as in onViewCreated, so values changed elsewhere while
        // this screen was paused show up on return.
        loadSettings()
        tapColorCount=prefs.getInt("tapColorCount",0)
        colorChangeSecondCount=prefs.getInt("colorChangeSecondCount",0)
        setPrimaryColorButton(tapColorCount)
        setSecondColorButton(colorChangeSecondCount)
        setViewAndTitleColor()
        // Listeners are attached only after the switches are restored. On the first resume,
        // setting isChecked programmatically therefore does not run the save-and-sound handlers.
        setClickListener()
    }

    /**
     * Plays the choice sound, then waits 300 ms before opening the URL so the sound can start. The
     * isAdded check skips the launch if the fragment was detached during the wait.
     */
    private fun jumpToWebSite(urlString:String){
        val intent=Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
        soundPlay(soundPool,audioPlayerInstance70choice,volume00,volume00,0,0,1f)
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) startActivity(intent)
        }, 300)
    }

    private fun setSoundPool(){
        // USAGE_GAME routes playback as game audio; the content type is set to speech.
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)	// USAGE_GAMEを指定
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        soundPool=SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(256)
            .build()

        // load returns sample IDs that are later passed to soundPlay. button16settei is loaded
        // four times into separate IDs, but only audioPlayerInstance16settei is used by the
        // handlers here.
        audioPlayerInstance28tochuEnd=soundPool.load(context, R.raw.button28tochuend,1)
        audioPlayerInstance42testEnd=soundPool.load(context,R.raw.button42testend,1)
        audioPlayerInstance16settei=soundPool.load(context,R.raw.button16settei,1)
        audioPlayerInstance16settei2=soundPool.load(context,R.raw.button16settei,1)
        audioPlayerInstance16settei3=soundPool.load(context,R.raw.button16settei,1)
        audioPlayerInstance16settei4=soundPool.load(context,R.raw.button16settei,1)
        audioPlayerInstance70choice=soundPool.load(context,R.raw.button70choice,1)

        // Load results are only printed; a sound played before its sample finishes loading is not
        // waited for here.
        soundPool.setOnLoadCompleteListener{soundPool, sampleId, status ->
            println("soundPood debug sampleId="+sampleId+ " "+ status.toString())
        }
        // The volume is set here because onViewCreated calls setSoundPool before loadSettings.
        isSoundOn=prefs.getBoolean("isSoundOn",false)
        volume00=if(isSoundOn){
            1f
        }else{
            0f
        }
    }

    private fun loadSettings(){
        // setQuestionCountButton also persists its argument, so this load writes the value back.
        // On first run the default -1 gets stored and count00 is highlighted.
        val qCount=prefs.getInt("totalCount", -1)
        setQuestionCountButton(qCount)

        isShuffle=prefs.getBoolean(("isShuffle"), false)
        binding.shuffleSwitch.isChecked=isShuffle

        isContinue=prefs.getBoolean(("isContinue"), false)
        binding.continueSwitch.isChecked=isContinue

        tapCoverCount=prefs.getInt(("tapCoverCount"), 0)
        // Any non-zero stored value turns the switch on.
        binding.coverSwitch.isChecked=!(tapCoverCount==0)

        isPassToReviewList=prefs.getBoolean(("isPassToReviewList"), false)
        binding.passToReviewListSwitch.isChecked=isPassToReviewList

        // The two auto-next flags are shown only as title text, and setAutoNextDialogueTitle reads
        // the fields just set.
        isAutoNext=prefs.getBoolean(("isAutoNext"), false)
        isAutoNextCorrect=prefs.getBoolean(("isAutoNextCorrect"), false)
        setAutoNextDialogueTitle()
        // Haptics default to on, unlike the other switches, which default to off.
        val isHapticFeedbackOn=prefs.getBoolean(("isHapticFeedbackOn"),true)
        binding.hapticGeneratorSwitch.isChecked=isHapticFeedbackOn
        binding.layout.isHapticFeedbackEnabled=isHapticFeedbackOn

        isSoundOn=prefs.getBoolean("isSoundOn",false)
        binding.soundSwitch.isChecked=isSoundOn

        binding.appItem01B.setText("1.5.3")
        binding.appItem02B.setText(category.releaseDateJP)
    }

    /**
     * Offers three modes that map to flag pairs: 0 gives (false,false), 1 gives (true,true), and 2
     * gives (false,true). Both flags are committed and the title is refreshed.
     */
    private fun autoNextDialogue(){
        val items = arrayOf("タップで次へ","自動で次へ","正解のときだけ自動で次へ")
        AlertDialog.Builder(requireContext()).apply {
            setTitle("次の問題へ手動/自動")
            setItems(items){dialog, which ->
                when(which){
                    0 -> {
                        isAutoNext=false
                        isAutoNextCorrect=false
                    }
                    1 ->{
                        isAutoNext=true
                        isAutoNextCorrect=true
                    }
                    2 ->{
                        isAutoNext=false
                        isAutoNextCorrect=true
                    }
                }
                editor.putBoolean("isAutoNext",isAutoNext)
                editor.putBoolean("isAutoNextCorrect",isAutoNextCorrect)
                editor.commit()
                setAutoNextDialogueTitle()
                // This buzz runs after the choice; the sound in the click handler has already
                // played when the dialog opened.
                binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
            show()
        }
    }

    /**
     * isAutoNext takes precedence, so choice 1 shows the automatic text even though
     * isAutoNextCorrect is also true. isAutoNextCorrect is checked only when isAutoNext is false.
     */
    private fun setAutoNextDialogueTitle(){
        var text=""
        if(isAutoNext){
            text="自動で次の問題へ"
        }else{
            if(isAutoNextCorrect){
                text="正解のときだけ自動で次へ"
            }else{
                text="タップで次の問題へ"
            }
        }
        binding.autoNextDialogueTitle.setText(text)
    }

    private fun tapCountButton(qCount:Int){
        setQuestionCountButton(qCount)
        binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1f)
    }


    /**
     * First resets all four count buttons to gray with black text, then gives the button matching
     * qCount the highlighted background. A value other than 5, 10, 20 or -1 leaves all four gray,
     * yet it is still saved under "totalCount".
     */
    private fun setQuestionCountButton(qCount:Int){
        val invisibleButtonArray= arrayOf(binding.count5,binding.count10,binding.count20,binding.count00)
        var i=0
        for(f in invisibleButtonArray){
            f.setBackgroundResource(R.drawable.corner_radius_settings_button_gray)
            f.setTextColor(Color.parseColor("#000000"))
        }
        while(i<=3){
            i++
            when(qCount){
                5 ->binding.count5.setBackgroundResource(R.drawable.corner_radius_settings_button)
                10 ->binding.count10.setBackgroundResource(R.drawable.corner_radius_settings_button)
                20 ->binding.count20.setBackgroundResource(R.drawable.corner_radius_settings_button)
                -1 ->binding.count00.setBackgroundResource(R.drawable.corner_radius_settings_button)
           }
        }
        editor.putInt(("totalCount"),qCount)
        editor.commit()
    }

    private fun setViewAndTitleColor (){
        // The background is derived from both indexes through ViewBackgroundColor, whose vBCString
        // must be a string Color.parseColor accepts or parsing throws.
        val viewBackgroundColor= ViewBackgroundColor(tapColorCount, colorChangeSecondCount)
        binding.layout.setBackgroundColor(Color.parseColor(viewBackgroundColor.vBCString))
        // Titles are black on the default palette (0) and white on every other palette.
        tintColor=if(tapColorCount==0){
            Color.parseColor("#000000")
        }else{
            Color.parseColor("#FFFFFF")
        }
        binding.practiceTestTitle.setTextColor(tintColor)
        binding.commonTextSettingsTitle.setTextColor(tintColor)
        binding.soundSettingsTitle.setTextColor(tintColor)
        binding.colorTitle.setTextColor(tintColor)
        binding.informationTitle.setTextColor(tintColor)
        binding.appTitle.setTextColor(tintColor)
    }

    /**
     * The parameters shadow the fields on purpose; setViewColor passes them on, and the setters
     * store them into the fields.
     */
    private fun tapColorButton(tapColorCount:Int,colorChangeSecondCount:Int){
        setViewColor(tapColorCount,colorChangeSecondCount)
        binding.layout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        soundPlay(soundPool,audioPlayerInstance16settei,volume00,volume00,0,0,1f)
    }

    /**
     * Order matters: setPrimaryColorButton updates the tapColorCount field before
     * setSecondColorButton and setViewAndTitleColor read it.
     */
    private fun setViewColor(tapColorCount: Int,colorChangeSecondCount:Int){
        setPrimaryColorButton(tapColorCount)
        setSecondColorButton(colorChangeSecondCount)
        setViewAndTitleColor()
        // Lets the host recolor its own tabs and views to match.
        callback.setTabAndViewColor()
    }

    /**
     * Reads the palette from the tapColorCount field, not a parameter, so it relies on that field
     * already being current.
     */
    private fun setSecondColorButton(colorChangeSecondCount:Int){
        this.colorChangeSecondCount=colorChangeSecondCount
        val viewBackgroundColor=ViewBackgroundColor(tapColorCount,colorChangeSecondCount)
        binding.layout.setBackgroundColor(Color.parseColor(viewBackgroundColor.vBCString))

        val colorButtonArray= arrayOf(binding.color1,binding.color2,binding.color3,binding.color4,binding.color5)
        var buttonBackgroundResource= arrayOf(R.drawable.corner_radius_default_0,R.drawable.corner_radius_default_1,
            R.drawable.corner_radius_default_2,R.drawable.corner_radius_default_3,R.drawable.corner_radius_default_4)
        val blueIcons= arrayOf(R.drawable.corner_radius_blue_0,R.drawable.corner_radius_blue_1,R.drawable.corner_radius_blue_2,
            R.drawable.corner_radius_blue_3,R.drawable.corner_radius_blue_4)
        val pinkIcons= arrayOf(R.drawable.corner_radius_pink_0,R.drawable.corner_radius_pink_1,R.drawable.corner_radius_pink_2,
            R.drawable.corner_radius_pink_3,R.drawable.corner_radius_pink_4)
        val greenIcons= arrayOf(R.drawable.corner_radius_green_0,R.drawable.corner_radius_green_1,R.drawable.corner_radius_green_2,
            R.drawable.corner_radius_green_3,R.drawable.corner_radius_green_4)
        val blackIcons= arrayOf(R.drawable.corner_radius_black_0,R.drawable.corner_radius_black_1,R.drawable.corner_radius_black_2,
            R.drawable.corner_radius_black_3,R.drawable.corner_radius_black_4)
        // An unknown palette index falls back to the default drawables, the same as 0.
        buttonBackgroundResource=when(tapColorCount){
            0 -> buttonBackgroundResource
            1 -> blueIcons
            2 -> pinkIcons
            3 -> greenIcons
            4 -> blackIcons
            else-> buttonBackgroundResource
        }
        var i=0
        // Only the button at colorChangeSecondCount gets the palette drawable for that index, with
        // white text unless the palette is default. The rest get the plain settings drawable with
        // black text. An index outside 0–4 leaves no button highlighted.
        while(i<=4){
            if(i==colorChangeSecondCount){
                // Every button has 5 variations.
                colorButtonArray[i].setBackgroundResource(buttonBackgroundResource[colorChangeSecondCount])
                if(tapColorCount==0){
                    colorButtonArray[i].setTextColor(Color.parseColor("#000000"))
                }else{
                    colorButtonArray[i].setTextColor(Color.parseColor("#FFFFFF"))
                }
            }else{
                colorButtonArray[i].setBackgroundResource(R.drawable.corner_radius_settings_button)
                colorButtonArray[i].setTextColor(Color.parseColor("#000000"))
            }
            i++
        }
        // The shade index is persisted here, so every call, including restores from onResume,
        // rewrites the stored value.
        editor.putInt("colorChangeSecondCount",colorChangeSecondCount)
        editor.commit()
    }



    /**
     * Marks the selected palette button by opacity (1.0 versus 0.3), then stores tag into
     * tapColorCount and preferences. A tag outside 0–4 dims all five buttons but is still stored.
     */
    private fun setPrimaryColorButton(tag:Int){
        val tapColorArray= arrayOf(binding.colorButtonDefault,binding.colorButtonBlue,binding.colorButtonPink,binding.colorButtonGreen,binding.colorButtonBlack)
        var i=0
        while(i<=4) {
            // The selected color is fully opaque, the others are dimmed
            if (i == tag) {
                tapColorArray[i].alpha=1.0f
            }else{
                tapColorArray[i].alpha=0.3f
            }
            i++
        }
        tapColorCount=tag
        editor.putInt("tapColorCount",tag)
        editor.commit()
    }


    fun setOnOptionSelectedListener(callback: OnOptionSelectedListener){
        this.callback=callback
    }
    /**
     * The host implements this so it can follow colour changes made on this screen.
     */
    interface OnOptionSelectedListener{
        fun setTabAndViewColor()
    }

}
