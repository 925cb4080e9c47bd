#!/usr/bin/env bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied into $1/aars, puts their classes
# on the class paths and links all resources with Debian's aapt2 into $1/resources.ap_, generating
# the R classes. androidx/cardview/R.java is hand-written: build/cardview-ids.txt pins its ids.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/flat" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
packages=()
for aar in "$T"/aars/*/*/*.aar; do
  kind=$(basename "$(dirname "$(dirname "$aar")")")
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -qo "$aar" -d "$dir"
  classes="$T/classes"; [ "$kind" = test ] && classes="$T/test-classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  if [ "$kind" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
  fi
done
aapt2 compile --dir "$B/src/main/res" -o "$T/app-res.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$T/resources.ap_" --manifest "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  --auto-add-overlay --no-version-vectors --java "$T/generated-sources/r" --extra-packages "$extra" \
  --stable-ids "$B/build/cardview-ids.txt" "$T"/flat/*.zip -R "$T/app-res.zip"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=cynozo.mukikagaku001
PROPS
