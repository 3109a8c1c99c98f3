# Unpacks the AARs onto the class path, compiles src/main/res and src/main/assets with Debian's
# aapt into R classes and a resource APK for Robolectric, and lays the sources that are in the
# build into target/src-in-build: all of src/main/java less the files listed in build/left-out.txt.
set -e
T=target
mkdir -p $T/aar-classes $T/generated-sources/r $T/res-fixed src/main/assets
for f in $T/aars/*.aar; do d=$T/aar/$(basename $f .aar)
  if [ ! -d $d ]; then mkdir -p $d; unzip -q -o $f -d $d
    [ -f $d/classes.jar ] && (cd $T/aar-classes && unzip -q -o ../../$d/classes.jar -x 'META-INF/*' && { unzip -q -o ../../$d/classes.jar 'META-INF/*.kotlin_module' 2>/dev/null || true; })
    if [ -d $d/res ]; then n=$(basename $d); rm -rf $T/res-fixed/$n; cp -r $d/res $T/res-fixed/$n
      find $T/res-fixed/$n -path '*values*' -name '*.xml' | xargs -r sed -i -E 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"/>#<attr name="\1"/>#g'
      find $T/res-fixed/$n -path '*layout*' -name '*.xml' | xargs -r sed -i 's#"@id/#"@+id/#g'
    fi
  fi
done
# target/classes starts each build from the AARs' classes alone, so no class of a left-out file lingers.
rm -rf $T/classes; cp -r $T/aar-classes $T/classes
S=""; for d in $T/res-fixed/*; do S="$S -S $d"; done
P=$(for m in $T/aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' $m | head -1; done | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package com.lorleza.learnpiano.playmusic.instrument \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $P:com.torvaren.ads.lib:com.ironsource.sdk.mediation:com.appsflyer
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n' "$PWD/$T/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" > $T/test-classes/com/android/tools/test_config.properties
rm -rf $T/src-in-build; mkdir -p $T/src-in-build
(cd src/main/java && find . -type f | sed 's#^\./##' | sort | comm -23 - <(grep -v '^#' ../../../build/left-out.txt | sed '/^$/d' | sort) \
  | tar -cf - -T -) | tar -C $T/src-in-build -xf -
