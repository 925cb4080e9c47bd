/*
 * Shows an info screen with app details, a device info copy button, a share-feedback action and
 * external links, colored from saved preferences. onCreate loads the default SharedPreferences
 * before onCreateView calls setViewColor, which reads them. onViewCreated then builds the
 * SoundPool before attaching the click listeners that play through it. onResume reapplies the
 * colors so a theme saved elsewhere shows on return. The binding and SoundPool exist only from
 * view creation to onDestroyView, which clears the binding and releases the pool.
 */
package cynozo.mukikagaku001.menu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import cynozo.mukikagaku001.R
import cynozo.mukikagaku001.databinding.FragmentInfoBinding
import cynozo.mukikagaku001.function.Category
import cynozo.mukikagaku001.function.ViewBackgroundColor
import cynozo.mukikagaku001.function.soundPlay

class InfoFragment : Fragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView. The binding getter below throws if it is
     * used outside that window.
     */
    private var _binding: FragmentInfoBinding? = null
    private val category = Category()
    private lateinit var soundPool: SoundPool
    private lateinit var audioAttributes: AudioAttributes
    /**
     * Sample IDs come from soundPool.load in setSoundPool. They stay 0 until that runs.
     */
    private var audioPlayerInstance70choice = 0
    private var audioPlayerInstance16settei = 0
    /**
     * Used as both the left and right volume: 1.0 when sound is on, 0.0 when it is off.
     */
    private var volume00: Float = 1.0F
    private lateinit var prefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must happen here, because onCreateView reads prefs before onViewCreated runs. The
        // lateinit property would throw if it were read first.
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
    }

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInfoBinding.inflate(inflater, container, false)
        setViewColor()
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // onViewCreated builds a new pool each time the view is recreated, so releasing it here
        // pairs with that.
        soundPool.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSoundPool()
        loadSettings()
        setExplainListener()
        setInfoListener()
        setOurAppsListener()
    }
    override fun onResume() {
        super.onResume()
        // On first display this repeats the colors set in onCreateView. On return it picks up any
        // tapColorCount or colorChangeSecondCount saved meanwhile.
        setViewColor()
    }

    private fun setViewColor() {
        //保存されたタップカラーから背景色と文字色を決める
        val tapColorCount = prefs.getInt("tapColorCount", 0)
        val colorChangeSecondCount = prefs.getInt("colorChangeSecondCount",0)
        val viewBackgroundColor = ViewBackgroundColor(
            tapColorCount,
            colorChangeSecondCount
        )
        // Color.parseColor throws IllegalArgumentException if vBCString is not a color string it
        // recognizes.
        binding.layout.setBackgroundColor(Color.parseColor(viewBackgroundColor.vBCString))

        // Only theme 0 gets black titles. Any other index, such as 2 or 9, gets white.
        val textColor = when (tapColorCount == 0) {
            true -> Color.parseColor("#000000")
            false -> Color.parseColor("#FFFFFF")
        }
        binding.infoTitle.setTextColor(textColor)
        binding.informationTitle.setTextColor(textColor)
        binding.appTitle.setTextColor(textColor)
        binding.infoOurAppsTitle.setTextColor(textColor)
    }

    private fun loadSettings() {
        // The same version string is written into getDeviceInfo's text, so both places need to
        // change together.
        binding.appItem01B.setText("1.5.3")
        binding.appItem02B.setText(category.releaseDateJP)
    }

    private fun setExplainListener() {
        binding.explainItem02Button.setOnClickListener {
            getDeviceInfo()
        }
    }
    private fun getDeviceInfo(){
        val product =  category.appName
        val manuFacturer = Build.MANUFACTURER//端末の製造者が返る
        val model = Build.MODEL//端末のモデルが返る
        val version = Build.VERSION.RELEASE//Androidのバージョンを返す
        val version_SDK_INT = Build.VERSION.SDK_INT  //Androidのバージョン SDKを返す

        // The same string goes to the clipboard under the label BUILD INFO and is shown in a short
        // toast.
        val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The result joins, with spaces: a hash sign and the app name, the version, the maker, the
        // model, "Android" with the release name, and "SDK" with the API level.
        val text: String = "#"+product+" ver.1.5.3 "+
                manuFacturer+" "+model+" Android "+version+" "+
                "SDK "+version_SDK_INT
        val labelStr = "BUILD INFO"
        cm.setPrimaryClip(ClipData.newPlainText(labelStr,text))
        Toast.makeText(context,text,Toast.LENGTH_SHORT).show()
    }
    private fun setInfoListener() {
        binding.infoItem01Button.setOnClickListener {
            shareInfo()
            // The sound is requested right after startActivity returns. Unlike jumpToWebSite,
            // nothing delays the share screen.
            soundPlay(soundPool,audioPlayerInstance70choice,volume00,volume00,0,0,1f)
        }
        binding.infoItem02Button.setOnClickListener {
            jumpToWebSite(category.blogURL)
        }
        binding.infoItem03Button.setOnClickListener {
            jumpToWebSite(category.twitterURL)
        }
        binding.infoItem04Button.setOnClickListener {
            jumpToWebSite(category.appUrlString)
        }
    }
    private fun shareInfo() {
        val intent = Intent()
        // An ACTION_SEND intent of type text/plain lets the system offer any app that accepts
        // shared text.
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "feedback@mail.example\n\n" +
                    "こちらのメールアドレスへ、不具合報告、誤植報告、機能リクエスト、追加問題リクエストなどを送ってください。アプリを使った感想なども受け付けています。#無機化学"
        )
        intent.type = "text/plain"
        startActivity(intent)
    }

    private fun setOurAppsListener() {
        binding.ourAppsButton01.setOnClickListener {
            // Each link is a Play Store details URL with the package ID from Category appended.
            jumpToWebSite("https://play.google.com/store/apps/details?id=" + category.mukikagaku01ID)
        }
        binding.ourAppsButton02.setOnClickListener {
            jumpToWebSite("https://play.google.com/store/apps/details?id=" + category.yuukikagaku03ID)
        }
        binding.ourAppsButton03.setOnClickListener {
            jumpToWebSite("https://play.google.com/store/apps/details?id=" + category.yuukikagaku02ID)
        }
    }
    /**
     * The tap sound starts first, and the URL opens 300 ms later so the sound can begin before the
     * screen changes. The isAdded check skips startActivity if the fragment was detached during
     * the delay, since a detached fragment throws IllegalStateException there.
     */
    private fun jumpToWebSite(urlString:String){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
        soundPlay(soundPool,audioPlayerInstance70choice,volume00,volume00,0,0,1f)
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) startActivity(intent)
        }, 300)
    }
    private fun setSoundPool() {
        this.audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        //インスタンス生成
        this.soundPool = SoundPool.Builder()
            .setAudioAttributes(this.audioAttributes)
            // ストリーム数に応じて
            .setMaxStreams(256)
            .build()
        // load is asynchronous. A play before loading completes may stay silent, and the listener
        // below only logs the sample ID and status.
        this.audioPlayerInstance16settei =
            this.soundPool.load(context, R.raw.button16settei, 1)
        this.audioPlayerInstance70choice =
            this.soundPool.load(context, R.raw.button70choice, 1)

        this.soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            println("soundPood debug sampleId=${sampleId} ${status}")
        }
        // isSoundOn defaults to false, so sounds play at zero volume until the setting is saved as
        // true.
        this.volume00 = when (prefs.getBoolean("isSoundOn", false)) {
            true -> 1.0F
            false -> 0.0f
        }
    }
}
