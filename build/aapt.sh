#!/bin/bash
# Builds the app's resources with Debian's aapt (apt-get install aapt android-framework-res),
# run by the pom in generate-sources from the project root.
#   in:  src/main/AndroidManifest.xml, src/main/res, the AARs that build/prepare.sh extracted to
#        target/aar (target/aar/packages.txt), the committed R.java files (their ids are pinned)
#   out: target/aapt/resources.ap_ (resources.arsc, compiled res, manifest) for Robolectric,
#        target/aapt/R.txt and the R.java files in target/generated-sources/aapt
# Ids: each resource that res/ or an AAR defines and a committed R.java names keeps that id
# (target/aapt/pub/values/public.xml, see build/aapt_res.py). A numeric id that the code writes
# without a name is pinned by hand, beside the resource: <public type="drawable" name="x"
# id="0x7f0804ca"/> in its values file (not for anim: aapt builds it as type 0x18).
set -euo pipefail
cd "$(dirname "$0")/.."

FW=/usr/share/android-framework-res/framework-res.apk
OUT=target/aapt
GEN=target/generated-sources/aapt
# Own packages whose code names their R but whose R.java is not committed: each gets the app's own res.
OWN_R_PACKAGES="com.bradara.calmetra.predictor.core com.bradara.calmetra.bracket.core
 com.bradara.calmetra.weurofantasy com.bradara.calmetra.euroquiz com.bradara.calmetra.europredictor
 com.bradara.calmetra.eurotournamentbracket com.bradara.calmetra.eurobracket com.bradara.calmetra.uwclbracket
 com.bradara.calmetra.uwclpredictor com.bradara.ucl com.bradara.android.core com.bradara.android.core.translation
 com.bradara.android.core.component com.bradara.android.core.component.compose com.bradara.android.core.history.components
 com.bradara.android.videoplayer com.bradara.feature.standings com.bradara.feature.standings.compose.all.model
 com.bradara.feature.pollgames com.bradara.feature.core.panenka com.bradara.feature.match.ui.match.placeholders
 com.bradara.feature.eidos.gallery.detail com.bradara.gaminghubrncorelibrary com.melvarel.sdk com.torsano
 fr.melsaza.android.androidplayerview"

command -v aapt >/dev/null && [ -f $FW ] || { echo "aapt: run apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p $OUT
stamp=$( { find src/main/res src/main/assets src/main/AndroidManifest.xml build/aapt.sh build/aapt_res.py target/aar \
             -printf '%p %s %T@\n' 2>/dev/null || true; find src/main/java -name R.java -printf '%p %s %T@\n'; } | sort | md5sum)
if [ -f $OUT/stamp ] && [ "$(cat $OUT/stamp)" = "$stamp" ] && [ -f $OUT/resources.ap_ ] && [ -d $GEN ]; then
  echo "aapt: up to date"; exit 0
fi
rm -f $OUT/stamp

python3 build/aapt_res.py prepare
rm -rf $OUT/java; mkdir -p $OUT/java
S=(-S src/main/res -S $OUT/pub)
while read -r d; do S+=(-S "$d"); done < $OUT/aar-dirs.txt
# the app's assets (the sign-in configuration that IdpConfig reads, the fonts that Calligraphy loads)
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" -I $FW \
  -F $OUT/resources.ap_ -J $OUT/java --output-text-symbols $OUT
python3 build/aapt_res.py rjava $OWN_R_PACKAGES
echo "$stamp" > $OUT/stamp
