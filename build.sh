set -e
mvn -q test-compile
cd target
awk '/class/{t=$5} /=/{printf "com.ralnerex.science27804:%s/%s = 0x%x\n", t, $4, $6}' $(find ../src -name R.java) > ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I $(find ~/.m2 -name android-all-14*.jar) --manifest ../src/main/AndroidManifest.xml --stable-ids ids -o app.ap_ res.zip
unzip -p $(find ~/.m2 -name monitor-*.aar) classes.jar | (cd test-classes && jar x)
cd ..
mvn test
